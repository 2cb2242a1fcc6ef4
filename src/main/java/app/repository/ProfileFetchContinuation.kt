/*
 * Loads a profile, the current one or the one for AppColors' current id, then resets local
 * settings and stores it.
 */
package app.repository

import app.profile.ProfileFetched
import app.preferences.AppPreferences
import nu.veldezo.event_core.util.AppColors

internal suspend fun profileFetchContinuation(repository: ProfileRepository): ProfileFetched {
    val api = repository.profileApi
    val profile = if (!AppColors.hasCurrentId())
        api.fetchCurrentProfile()
    else
        api.fetchProfileById(AppColors.currentId())
    // Drops the stored unique_identifier before the fetched profile is saved.
    AppPreferences.shouldBackupPreferences.edit().remove("unique_identifier").apply()
    repository.settingsDao.clear()
    repository.saveProfile(profile, true)
    return ProfileFetched(profile)
}
