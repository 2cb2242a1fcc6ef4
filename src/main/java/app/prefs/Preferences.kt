package app.prefs

import android.content.SharedPreferences
import app.preferences.AppPreferences

object Preferences {
    val defaultPreferences: SharedPreferences get() = AppPreferences.defaultPreferences

    /** Stores the ranking filters as JSON, or clears them for null. */
    fun setRankingFilters(json: String?) {
        defaultPreferences.edit().apply {
            if (json == null) remove("ranking_filters") else putString("ranking_filters", json)
        }.apply()
    }

    fun rankingFilters(): String? = defaultPreferences.getString("ranking_filters", null)

    /** The race the live map showed last, -1 when none. */
    val lastViewedRace: Long get() = defaultPreferences.getLong("last_viewed_race", -1L)
}
