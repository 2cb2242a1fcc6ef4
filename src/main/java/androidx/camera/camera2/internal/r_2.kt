package androidx.camera.camera2.internal

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/** View inflation and string helpers. */
object r_2 {
    /** Inflates [layoutId] with the inflater of [parent]'s context. */
    @JvmStatic
    fun g(parent: ViewGroup, layoutId: Int, root: ViewGroup?, attachToRoot: Boolean): View =
        LayoutInflater.from(parent.context).inflate(layoutId, root, attachToRoot)

    @JvmStatic
    fun D(first: String?, second: String?): String = first + second
}
