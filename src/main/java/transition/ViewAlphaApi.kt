/*
 * Reads and writes a view's transition alpha through the public View property, so callers must
 * check for API 29 first.
 */
package transition

import android.view.View
import androidx.annotation.RequiresApi

/** View's transition alpha (public from API 29). */
object ViewAlphaApi {
    @RequiresApi(29)
    @JvmStatic
    fun setTransitionAlpha(view: View, alpha: Float) {
        view.transitionAlpha = alpha
    }

    @RequiresApi(29)
    @JvmStatic
    fun getTransitionAlpha(view: View): Float = view.transitionAlpha
}
