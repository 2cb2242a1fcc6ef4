package colors

import android.content.res.ColorStateList
import graphics.Colors

object ColorStateLists {
    /** [color], shown at about half opacity while pressed. */
    @JvmStatic
    fun createPressedColorStateList(color: Int): ColorStateList = ColorStateList(
        arrayOf(intArrayOf(android.R.attr.state_pressed), intArrayOf(-android.R.attr.state_pressed)),
        intArrayOf(Colors.withAlpha(color, 130), color),
    )
}
