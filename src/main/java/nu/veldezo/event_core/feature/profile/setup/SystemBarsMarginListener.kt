package nu.veldezo.event_core.feature.profile.setup

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams

/** Keeps a view clear of the system bars by giving it their sizes as margins. */
class SystemBarsMarginListener : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            leftMargin = systemBars.left
            rightMargin = systemBars.right
            topMargin = systemBars.top
            bottomMargin = systemBars.bottom
        }
        return insets
    }
}
