package preferences

import android.content.SharedPreferences
import app.preferences.AppPreferences
import javax.inject.Inject

/** The live-tracking map's stored values (default preferences). */
class TrackingPreferences @Inject constructor() {
    val preferences: SharedPreferences get() = AppPreferences.defaultPreferences
}
