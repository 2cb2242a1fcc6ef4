package app.banner

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import nu.veldezo.event_core.databinding.ViewBannerBinding

/**
 * A message bar shown in a container at the top of the screen. A persistent banner stays until
 * [dismiss]; any other one hides itself after [DURATION_MS].
 */
class Banner(val container: ViewGroup, val binding: ViewBannerBinding) {
    val root: View get() = binding.root
    var persistent = false
    private val hide = Runnable { dismiss() }

    fun setMessage(text: CharSequence) {
        binding.message.text = text
        binding.message.visibility = View.VISIBLE
        updateLayout()
    }

    /** Re-lays the banner out after its content changed. */
    fun updateLayout() = root.requestLayout()

    fun show() {
        if (root.parent == null) container.addView(root)
        root.visibility = View.VISIBLE
        root.removeCallbacks(hide)
        if (!persistent) root.postDelayed(hide, DURATION_MS)
    }

    fun dismiss() {
        root.removeCallbacks(hide)
        container.removeView(root)
    }

    val isShown: Boolean get() = root.parent != null

    companion object {
        const val DURATION_MS = 4000L

        /** A banner for [container], not shown yet. */
        @JvmStatic
        fun make(container: ViewGroup): Banner =
            Banner(container, ViewBannerBinding.inflate(LayoutInflater.from(container.context), container, false))
    }
}
