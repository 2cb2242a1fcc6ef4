package navigation

import android.content.res.ColorStateList
import com.google.android.material.navigation.NavigationBarView

/** Colours of a bottom navigation's items: the checked item in one colour, the others in another. */
object NavigationColors {
    fun applyItemColors(view: NavigationBarView, checkedColor: Int, uncheckedColor: Int) {
        val colors = ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()),
            intArrayOf(checkedColor, uncheckedColor)
        )
        view.itemIconTintList = colors
        view.itemTextColor = colors
    }
}
