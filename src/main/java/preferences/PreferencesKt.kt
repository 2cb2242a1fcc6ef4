package preferences

import android.content.SharedPreferences
import app.preferences.AppPreferences

val defaultPreferences: SharedPreferences get() = AppPreferences.defaultPreferences

/** The events whose welcome was shown, stored ";"-joined under "welcome_shown". */
fun welcomeShownEventIds(): List<Long> =
    defaultPreferences.getString("welcome_shown", null)?.split(';')?.mapNotNull { it.toLongOrNull() }.orEmpty()
