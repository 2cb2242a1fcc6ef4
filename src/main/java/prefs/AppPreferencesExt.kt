/*
 * An extension form of appPreferences that works on any Context.
 */
package prefs

import android.content.Context
import android.content.SharedPreferences

fun Context.getAppPreferences(): SharedPreferences = appPreferences(this)
