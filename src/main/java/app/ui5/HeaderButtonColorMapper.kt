package app.ui5

import android.content.Context
import android.content.res.ColorStateList
import nu.veldezo.event_core.util.AppColors
import nu.veldezo.event_core.data.model.HeaderButtonColor
import app.ui3.ThemeAttributeResolver

object HeaderButtonColorMapper {

    /**
     * Resolves a [HeaderButtonColor] to an actual color value using the provided [context].
     * DEFAULT and a missing color resolve to a theme attribute, TRANSPARENT to 0,
     * the others to fixed colors.
     */
    fun resolveColor(context: Context, color: HeaderButtonColor?): Int {
        return when (color) {
            HeaderButtonColor.PRIMARY -> AppColors.primary()
            HeaderButtonColor.SECONDARY -> AppColors.secondary()
            // 0 is a color int with zero alpha, so TRANSPARENT draws nothing.
            HeaderButtonColor.TRANSPARENT -> 0
            HeaderButtonColor.DEFAULT,
            null,
            -> ThemeAttributeResolver.resolveColor(context, nu.veldezo.event_core.R.attr.app_background_color, 0)
        }
    }

    /**
     * Resolves a [HeaderButtonColor] to a [ColorStateList].
     * DEFAULT and a missing color use the primary color, TRANSPARENT uses 0,
     * the others map to fixed colors.
     */
    fun toColorStateList(color: HeaderButtonColor?): ColorStateList {
        // Unlike resolveColor, DEFAULT and null map to the primary color here rather than a theme
        // attribute, so no Context is needed.
        val resolvedColor = when (color) {
            HeaderButtonColor.PRIMARY -> AppColors.primary()
            HeaderButtonColor.SECONDARY -> AppColors.secondary()
            HeaderButtonColor.TRANSPARENT -> 0
            HeaderButtonColor.DEFAULT -> AppColors.primary()
            null -> AppColors.primary()
        }

        // valueOf yields the same color for every view state.
        return resolvedColor.let { ColorStateList.valueOf(it) }
    }
}
