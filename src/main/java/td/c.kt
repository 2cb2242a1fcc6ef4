package td

import java.nio.charset.Charset

/** kotlin.text.Charsets under its R8 name. */
object c {
    @JvmField val a: Charset = Charsets.UTF_8
}
