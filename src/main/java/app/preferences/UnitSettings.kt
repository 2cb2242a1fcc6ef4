package app.preferences

import android.content.SharedPreferences
import nu.veldezo.event_core.data.model.UnitDistance
import nu.veldezo.event_core.data.model.UnitSpeed
import nu.veldezo.event_core.data.model.UnitTemperature

/** The chosen units and the event-related values of the default preferences. */
object UnitSettings {
    val defaultPreferences: SharedPreferences get() = AppPreferences.defaultPreferences

    fun temperatureUnit(): UnitTemperature = AppPreferences.temperatureUnit()

    fun speedUnit(): UnitSpeed = AppPreferences.speedUnit()

    fun unitDistance(): UnitDistance = AppPreferences.unitDistance()

    /** The event the user last chose, or null. */
    fun savedEventId(): Long? =
        defaultPreferences.getLong("saved_event_id", -1L).takeIf { it != -1L }

    /** The ids of the events opened before, stored comma-separated under "opened_events". */
    fun getOpenedEvents(preferences: SharedPreferences): List<Long> =
        preferences.getString("opened_events", null)?.split(',')?.mapNotNull { it.trim().toLongOrNull() }.orEmpty()
}
