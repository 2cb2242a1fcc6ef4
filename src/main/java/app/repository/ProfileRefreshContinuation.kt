/*
 * Updates a profile with the given parameters, for the current profile or AppColors' current id,
 * then stores the returned profile.
 */
package app.repository

import app.profile.ProfileRefreshed
import app.preferences.AppPreferences
import nu.veldezo.event_core.util.AppColors

internal suspend fun profileRefreshContinuation(
    repository: ProfileRepository,
    queryParams: LinkedHashMap<String, Any?>,
): ProfileRefreshed {
    val api = repository.profileApi
    val profile = if (!AppColors.hasCurrentId())
        api.updateProfile(queryParams)
    else
        api.updateProfileForOwner(queryParams, AppColors.currentId())
    // Removes the stored unique_identifier and clears settings before saving the returned profile.
    AppPreferences.shouldBackupPreferences.edit().remove("unique_identifier").apply()
    repository.settingsDao.clear()
    repository.saveProfile(profile, true)
    return ProfileRefreshed(profile)
}
