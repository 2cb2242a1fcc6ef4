package y3

import android.view.View
import coil.util.CoilUtils

/** Coil's request manager of a view: [c] gives the one of a view, whose [Manager.a] disposes of its request. */
object f {
    @JvmStatic
    fun c(view: View) = Manager(view)

    class Manager(private val view: View) {
        fun a() = CoilUtils.dispose(view)
    }
}
