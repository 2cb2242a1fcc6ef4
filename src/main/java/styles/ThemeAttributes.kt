package styles

import android.view.View
import com.google.android.material.color.MaterialColors

/** Colours read from the theme. */
object ThemeAttributes {
    fun resolveColor(attr: Int, view: View): Int = MaterialColors.getColor(view, attr)
}
