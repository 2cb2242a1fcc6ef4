package L2

import android.view.View

/** RecyclerView's ViewBoundsCheck.Callback: s = child at, o/q = parent start/end, l/t = child start/end. */
interface G0_2 {
    fun s(index: Int): View?
    fun o(): Int
    fun q(): Int
    fun l(child: View): Int
    fun t(child: View): Int
}
