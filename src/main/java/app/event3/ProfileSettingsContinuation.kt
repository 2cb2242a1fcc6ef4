package app.event3

import kotlinx.coroutines.launch

/**
 * Starts SessionTimeoutLoop for a non-anonymous profile whose event settings exist but are not
 * completed. It cancels any previous refreshJob first, so only one loop runs at a time.
 */
internal suspend fun ProfileSettingsContinuation(viewModel: ParticipantDetailViewModel) {
    val profile = viewModel.profileRepo.getProfile()
    if (profile == null || profile.anonymous) return

    val settings = profile.eventSettings ?: return
    if (settings.completed) return

    viewModel.refreshJob?.cancel(null)
    viewModel.refreshJob = null
    viewModel.refreshJob = viewModel.viewModelSupport.launch {
        SessionTimeoutLoop(viewModel)
    }
}
