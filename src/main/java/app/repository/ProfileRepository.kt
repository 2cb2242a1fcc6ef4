package app.repository

import analytics.Analytics
import analytics.AnalyticsSpeedParams as AnalyticsProperties
import android.support.v4.media.session.h
import api.ProfileApi
import dao.ParticipantDao
import dao.ProfileDao
import dao.SettingsDao
import nu.veldezo.event_core.data.model.Profile
import preferences.UserPreferences
import storage.shouldBackupPreferences
import analytics.AnalyticsEvent

/**
 * Manage the current profile and its settings
 */
class ProfileRepository(
    val profileApi: ProfileApi,
    private val profileDao: ProfileDao,
    private val participantDao: ParticipantDao,
    private val settingsDao: SettingsDao,
    private val analytics: Analytics
) {

    /**
     * A getter, so each read calls observeProfile again instead of reusing one result.
     */
    val profile get() = profileDao.observeProfile()

    /**
     * Fetch the logged in profile
     */
    suspend fun fetchProfile() =
        h { profileApi.fetchProfile() }.let {
            // On a 403 the stored profile is cleared and the unique identifier is sent instead
            if (it.error?.code == 403) {
                // The stored profile is removed before a new one is created, so it is not left in
                // place if creation fails.
                clearProfile()
                // The identifier is null when none was stored, and it is sent as null.
                val body = mutableMapOf("unique_identifier" to shouldBackupPreferences.getString("unique_identifier", null))
                // The result of the create call replaces the failed fetch result.
                h { profileApi.createProfile(body) }
            } else {
                it
            }
        }


    /**
     * Read the stored profile
     */
    suspend fun getCurrentProfile() = profileDao.getProfile()

    /**
     * Save the given profile
     *
     * If save is true, the profile's participant is stored as well
     */
    suspend fun saveProfile(profile: Profile, save: Boolean) {
        profile.settings?.token?.let {
            UserPreferences.token = null
        }
        profileDao.insert(profile)

        // The participant is stored only when save is true and the profile has one.
        if (save) profile.participant?.let { participantDao.insert(it) }
    }

    /**
     * Deletes the profile
     */
    suspend fun clearProfile() = profileDao.clear()

    /**
     * Update the user's newsletter settings
     */
    suspend fun updateNewsletter(isSubscribed: Boolean) =
        mutableMapOf("event_settings" to mutableMapOf("newsletter" to isSubscribed)).let { settings ->
            if (isSubscribed) {
                // Only a subscribe sends this extra flat newsletter update; an unsubscribe goes
                // through the nested update alone.
                profileApi.updateSettings(mapOf("newsletter" to true))
                // Tracked only on subscribe.
                analytics.trackAnalyticsEvent(AnalyticsEvent("event_newsletter", AnalyticsProperties()))
            }
            updateSettings(settings)
        }

    /**
     * Update the user's event notifications settings
     */
    suspend fun updateEventNotifications(generalUpdates: Boolean, liveTrackingUpdates: Boolean) =
        updateSettings(
            mutableMapOf(
                "event_settings" to mutableMapOf(
                    "general_updates" to generalUpdates,
                    "live_tracking_updates" to liveTrackingUpdates
                )
            )
        )

    /**
     * Send the given settings for the profile
     */
    suspend fun updateSettings(settings: Map<String, Any?>) =
        h { profileApi.updateProfile(settings) }
}
