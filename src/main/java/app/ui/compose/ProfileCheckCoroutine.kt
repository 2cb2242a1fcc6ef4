/*
 * Sets profileMissing or profileFound to true, depending on whether the repository returns a
 * profile. The other flag is left as it was.
 */
package app.ui.compose

import participantdetail.ParticipantDetailViewModel

suspend fun profileCheckCoroutine(viewModel: ParticipantDetailViewModel) {
        val profile = viewModel.profileRepository.getProfile()
        if (profile == null) {
            viewModel.profileMissing.value = true
        } else {
            viewModel.profileFound.value = true
        }
    }
