/*
 * A top-level function that returns AppPreferences.get for the given context.
 */
package prefs

import android.content.Context
import android.content.SharedPreferences
import app.preferences.AppPreferences

fun appPreferences(context: Context): SharedPreferences = AppPreferences.get(context)
