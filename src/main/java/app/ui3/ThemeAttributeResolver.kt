/*
 * Looks up theme colours through Material's colour helpers, either from a view's context or from a
 * given context.
 */
package app.ui3

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import com.google.android.material.color.MaterialColors

/** Colours of theme attributes, resolved against a view's or a context's theme. */
object ThemeAttributeResolver {
    /**
     * With no default, MaterialColors throws when the attribute is not set in the theme.
     */
    fun resolveColor(attr: Int, view: View): Int = MaterialColors.getColor(view, attr)

    /**
     * Returns defaultValue when the theme does not set the attribute.
     */
    fun resolveColor(context: Context, attr: Int, defaultValue: Int): Int = MaterialColors.getColor(context, attr, defaultValue)

    /**
     * A single colour for every state.
     */
    fun resolveColorStateList(attr: Int, view: View): ColorStateList = ColorStateList.valueOf(resolveColor(attr, view))

    fun getColorStateList(context: Context, attr: Int, defaultValue: ColorStateList): ColorStateList =
        MaterialColors.getColorStateList(context, attr, defaultValue)
}
