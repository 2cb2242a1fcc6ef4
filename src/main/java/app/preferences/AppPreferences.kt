package app.preferences

import android.content.Context
import android.content.SharedPreferences
import nu.veldezo.event_core.data.model.UnitDistance
import nu.veldezo.event_core.data.model.UnitSpeed
import nu.veldezo.event_core.data.model.UnitTemperature

/**
 * The app's own preferences: the default file ("<package>_preferences") and the file of values
 * that the Android backup carries over ("backup_preferences", e.g. unique_identifier).
 */
object AppPreferences {
    private var appContext: Context? = null

    /** Called once at start; until then the process's application is looked up. */
    fun init(context: Context) {
        appContext = context.applicationContext
    }

    // The looked-up application isn't kept: each look-up gives the running one (a later start of
    // the app in the same process, as in the tests, must not read an earlier start's preferences).
    private val context: Context
        get() = appContext ?: (Class.forName("android.app.ActivityThread")
            .getMethod("currentApplication").invoke(null) as Context)

    val defaultPreferences: SharedPreferences
        get() = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    /** The default preferences of [context] (the Close chat keeps its keys there too). */
    fun get(context: Context): SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    val shouldBackupPreferences: SharedPreferences
        get() = context.getSharedPreferences("backup_preferences", Context.MODE_PRIVATE)

    /** The last Firebase push token, as onNewToken stored it. */
    var pushToken: String
        get() = defaultPreferences.getString("push_token", null) ?: ""
        set(value) = defaultPreferences.edit().putString("push_token", value).apply()

    fun temperatureUnit(): UnitTemperature = enumPref("unit_temperature", UnitTemperature.CELSIUS)

    fun speedUnit(): UnitSpeed = enumPref("unit_speed", UnitSpeed.KILOMETERS_PER_HOUR)

    fun unitDistance(): UnitDistance = enumPref("unit_distance", UnitDistance.KILOMETERS)

    private inline fun <reified T : Enum<T>> enumPref(key: String, default: T): T =
        defaultPreferences.getString(key, null)?.let { name -> enumValues<T>().firstOrNull { it.name == name } } ?: default
}
