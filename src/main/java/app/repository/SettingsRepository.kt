/*
 * Keeps the appearance choice and the unit choices in the default preferences, and reads the
 * stored profile from its table. The appearance is read once at construction into a LiveData.
 * setAppearance then writes the preference, updates that LiveData and switches the night mode, in
 * that order.
 */
package app.repository

import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.preferences.AppPreferences
import dao.ProfileDao
import nu.veldezo.event_core.data.model.AppAppearance
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.UnitDistance
import nu.veldezo.event_core.data.model.UnitSpeed
import nu.veldezo.event_core.data.model.UnitTemperature

/** The app's own settings: appearance and units in the preferences, the account's in the profile. */
class SettingsRepository(private val profileDao: ProfileDao) {

    /** The stored profile, whose settings the account screens read. */
    suspend fun getSettings(): Profile? = profileDao.getProfile()

    /**
     * Seeded from the preference when the repository is built, so only later calls to
     * setAppearance reach observers.
     */
    private val mutableAppearance = MutableLiveData(readAppearance())
    val appearance: LiveData<AppAppearance> = mutableAppearance

    fun setAppearance(appearance: AppAppearance) {
        AppPreferences.defaultPreferences.edit().putString(KEY_APPEARANCE, appearance.name).apply()
        // This is LiveData.setValue, so the call must run on the main thread.
        mutableAppearance.value = appearance
        applyAppearance(appearance)
    }

    fun unitDistance(): UnitDistance = AppPreferences.unitDistance()
    fun unitSpeed(): UnitSpeed = AppPreferences.speedUnit()
    fun unitTemperature(): UnitTemperature = AppPreferences.temperatureUnit()

    /**
     * Stores the constant's name under the given key, for example one of the KEY_UNIT_ keys below.
     */
    fun setUnit(key: String, unit: Enum<*>) =
        AppPreferences.defaultPreferences.edit().putString(key, unit.name).apply()

    /**
     * A missing preference, or a stored name that matches no constant (such as a renamed one),
     * falls back to LIGHT.
     */
    private fun readAppearance(): AppAppearance =
        AppPreferences.defaultPreferences.getString(KEY_APPEARANCE, null)
            ?.let { name -> AppAppearance.values().firstOrNull { it.name == name } }
            ?: AppAppearance.LIGHT

    companion object {
        const val KEY_APPEARANCE = "appearance"
        const val KEY_UNIT_DISTANCE = "unit_distance"
        const val KEY_UNIT_SPEED = "unit_speed"
        const val KEY_UNIT_TEMPERATURE = "unit_temperature"

        /**
         * Every value other than DARK selects the day theme.
         */
        fun applyAppearance(appearance: AppAppearance) = AppCompatDelegate.setDefaultNightMode(
            if (appearance == AppAppearance.DARK) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
        )
    }
}
