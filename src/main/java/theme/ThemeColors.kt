/*
 * Collects colour lookups in one object. The first four members forward to AppColors; the rest
 * resolve a theme attribute against the given view through ThemeAttributeResolver.
 */
package theme

import android.view.View
import app.ui3.ThemeAttributeResolver
import nu.veldezo.event_core.util.AppColors

/** View-side colours: the selected event's colours and theme attributes resolved against a view. */
object ThemeColors {
    fun primaryColor() = AppColors.primary()
    fun primaryColorStateList() = AppColors.primaryColorStateList()
    fun tintList() = AppColors.tintList()
    fun textColor() = AppColors.textColor

    fun fromAttr(attr: Int, view: View) = ThemeAttributeResolver.resolveColor(attr, view)
    /**
     * fromAttribute and colorStateList make the same call; only fromAttr uses resolveColor.
     */
    fun fromAttribute(attr: Int, view: View) = ThemeAttributeResolver.resolveColorStateList(attr, view)
    fun colorStateList(attr: Int, view: View) = ThemeAttributeResolver.resolveColorStateList(attr, view)
}
