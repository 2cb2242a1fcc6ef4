/*
 * Refreshes the profile through the main activity's view model, then stops loading and calls
 * onProfileSynced, even when either link is null and the refresh is skipped.
 */
package profile.edit

import navigation.ParticipantNavigation

/**
 * Sync the user's profile data.
 */
class ProfileSyncCoroutine(
    private val viewModel: ProfileEditViewModel,
    private val onComplete: ProfileSyncListener,
) {
    suspend operator fun invoke() {
        viewModel.startLoading()
        ParticipantNavigation.mainActivity?.mainViewModel?.refreshProfile(true)
        viewModel.stopLoading()
        onComplete.onProfileSynced()
    }
}
