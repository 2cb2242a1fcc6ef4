package Da

import com.squareup.moshi.internal.Util

/** com.squareup.moshi.internal.Util under its R8 name: a = NO_ANNOTATIONS. */
object e_2 {
    @JvmField val a: Set<Annotation> = Util.NO_ANNOTATIONS
}
