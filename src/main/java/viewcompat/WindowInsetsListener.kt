package viewcompat

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/** An insets listener that reads the insets through [WindowInsetsState] and returns them as given or changed. */
interface WindowInsetsListener : OnApplyWindowInsetsListener {
    fun onApplyWindowInsets(v: View, insets: WindowInsetsState): WindowInsetsState

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat =
        onApplyWindowInsets(v, WindowInsetsState(insets)).insets
}
