/*
 * Turns a color int into a ColorStateList that uses that one color for every state.
 */
package extensions

import android.content.res.ColorStateList

fun Int.toColorStateList(): ColorStateList = ColorStateList.valueOf(this)
