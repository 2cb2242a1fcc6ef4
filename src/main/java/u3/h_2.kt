package u3

import android.view.ViewTreeObserver

/** Waits for the first pre-draw of a view whose size is asked, then hands on. */
class h_2(private val onPreDraw: () -> Unit) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        onPreDraw.invoke()
        return true
    }
}
