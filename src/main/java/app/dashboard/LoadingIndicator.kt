package app.dashboard

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import nu.veldezo.event_core.R

/** A progress overlay over a fragment's view: it covers the view while shown and is removed when hidden. */
class LoadingIndicator(private val fragment: Fragment) {
    private val root get() = fragment.view as? ViewGroup
    private val overlay get() = root?.findViewById<View>(R.id.loading_indicator)

    /** The style of the overlay's progress bar; it takes effect the next time the overlay is added. */
    fun setStyle(style: Int) {
        root?.setTag(R.id.loading_indicator, style)
    }

    fun show() {
        val root = root ?: return
        if (overlay != null) return
        val style = root.getTag(R.id.loading_indicator) as Int? ?: 0
        val overlay = FrameLayout(root.context).apply {
            id = R.id.loading_indicator
            isClickable = true
            addView(ProgressBar(root.context, null, 0, style), FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }
        root.addView(overlay, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    fun hide() {
        overlay?.let { root?.removeView(it) }
    }
}

/** The fragment's loading overlay (see [LoadingIndicator]). */
val Fragment.loadingIndicator: LoadingIndicator get() = LoadingIndicator(this)
