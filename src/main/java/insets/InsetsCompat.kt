/*
 * Static wrappers around ViewCompat for setting a view's window-insets listener; both methods end
 * in the same ViewCompat call.
 */
package insets

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat

object InsetsCompat {
    @JvmStatic
    fun setOnApplyWindowInsetsListener(view: View, listener: OnApplyWindowInsetsListener?) =
        ViewCompat.setOnApplyWindowInsetsListener(view, listener)

    /**
     * Alias of the method above; a null listener is passed through unchanged.
     */
    @JvmStatic
    fun setInsetsListener(view: View, listener: OnApplyWindowInsetsListener?) = setOnApplyWindowInsetsListener(view, listener)
}
