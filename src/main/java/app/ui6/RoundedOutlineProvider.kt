/*
 * Gives a view a rounded-rectangle outline whose radius is read from a dimension resource of host.
 * Mode 0 stretches the outline one radius below the view, pushing its bottom corners past the
 * view's lower edge.
 */
package app.ui6

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

class RoundedOutlineProvider(
    private val mode: Int,
    private val host: View,
) : ViewOutlineProvider() {

    override fun getOutline(view: View, outline: Outline) {
        when (mode) {
            0 -> {
                val h = host.resources.getDimensionPixelSize(2131165275)
                outline.setRoundRect(0, 0, view.width, view.height + h, h.toFloat())
            }

            else -> {
                val h = host.resources.getDimensionPixelSize(2131165275)
                outline.setRoundRect(0, 0, view.width, view.height, h.toFloat())
            }
        }
    }
}
