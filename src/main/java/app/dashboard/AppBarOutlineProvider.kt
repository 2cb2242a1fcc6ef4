/*
 * Supplies the outline an app bar view is clipped and shadowed by. The outline is a rectangle with
 * rounded corners, pushed up by one corner radius so that only its bottom corners fall inside the
 * view.
 */
package app.dashboard

import android.view.View
import android.view.ViewOutlineProvider
import com.google.android.material.appbar.AppBarLayout
import nu.veldezo.event_core.R

/**
 * The outline radius is read from appBar's resources, but its size comes from the view passed to
 * getOutline.
 */
class AppBarOutlineProvider(val appBar: AppBarLayout, val kind: Int) : ViewOutlineProvider() {
    override fun getOutline(
        view: View,
        outline: android.graphics.Outline
    ) {
        // Both kinds draw the same outline, rounded at the bottom only
        when (kind) {
            0 -> {
                val radius = appBar.resources.getDimensionPixelSize(R.dimen.global_spacing)
                // Starting the rectangle at -radius hides the top rounded corners above the view.
                // For example, with radius 16 and height 56, the rectangle spans -16..56 and only
                // the bottom corners curve.
                outline.setRoundRect(
                    0,
                    0 - radius,
                    view.width,
                    view.height,
                    radius.toFloat()
                )
            }
            else -> {
                val radius = appBar.resources.getDimensionPixelSize(R.dimen.global_spacing)
                outline.setRoundRect(
                    0,
                    0 - radius,
                    view.width,
                    view.height,
                    radius.toFloat()
                )
            }
        }
    }
}
