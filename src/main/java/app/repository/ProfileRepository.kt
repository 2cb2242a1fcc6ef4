package app.repository

import analytics.AnalyticsSender as Analytics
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
import app.profile.ProfileStatus
import network.json.Resource
import nu.veldezo.event_core.util.AppColors

/**
 * Manage the current profile and its settings
 */
class ProfileRepository(
    val profileApi: ProfileApi,
    private val profileDao: ProfileDao,
    private val participantDao: ParticipantDao,
    internal val settingsDao: SettingsDao,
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
            UserPreferences.token = it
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
                analytics.track(AnalyticsEvent("event_newsletter", AnalyticsProperties()))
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
     * Send the given settings for the profile; the profile the backend answers with is stored
     */
    suspend fun updateSettings(settings: Map<String, Any?>) =
        h { profileApi.updateProfile(settings) }.also { result -> result.dataOrNull()?.let { saveProfile(it, false) } }

    /** The stored profile as it changes; Room hands on null while there is none. */
    @Suppress("UNCHECKED_CAST")
    fun observeProfile() = profileDao.observeProfile() as androidx.lifecycle.LiveData<Profile>

    /** The stored profile, or null when there is none. */
    suspend fun getProfile() = profileDao.getProfile()

    /** Fetches and stores the profile, then tells how complete it is for the current event. */
    suspend fun refreshProfile() = fetchProfile().let { result ->
        val profile = result.data ?: return@let Resource<ProfileStatus>(result.status, null, result.error, result.message)
        saveProfile(profile, true)
        Resource(result.status, ProfileStatus.of(profile, AppColors.currentEvent.value), null)
    }

    /** The profiles the account manages. */
    suspend fun loadProfiles() = h { profileApi.fetchProfiles() }

    /** The participants linked to the profile besides its own. */
    suspend fun loadSecondaryProfiles() = h { profileApi.fetchSecondaryParticipants() }
}
