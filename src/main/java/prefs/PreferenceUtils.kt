/*
 * Gives access to the app's preferences through AppPreferences.get, for callers that need an
 * object.
 */
package prefs

import android.content.Context
import android.content.SharedPreferences
import app.preferences.AppPreferences

object PreferenceUtils {
    fun getAppPreferences(context: Context): SharedPreferences = AppPreferences.get(context)
}
