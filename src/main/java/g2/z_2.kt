/*
 * Bridges AndroidX's insets listener to J. Each callback wraps the insets in x0, and the x0 that J
 * returns is unwrapped again.
 */
package g2

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/** OnApplyWindowInsetsListener as R8 left it: J(view, insets). */
interface z_2 : OnApplyWindowInsetsListener {
    fun J(view: View?, x: x0): x0

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat = J(v, x0(insets)).insets
}
