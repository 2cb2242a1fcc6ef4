/*
 * Saves the selected role nested as event_settings.role in a settings update.
 */
package profile.edit

import android.support.v4.media.session.b_2

/**
 * Update the event settings
 */
class UpdateEventSettingsCoroutine(
    private val viewModel: ProfileEditViewModel,
) {
    suspend operator fun invoke() {
        viewModel.startLoading()

        // Unlike the other updates, this does not throw on a missing role; an empty string is sent
        // instead.
        val selectedRole = viewModel.role.d() ?: ""

        val result = viewModel.profileRepository.updateSettings(
            mapOf("event_settings" to mutableMapOf("role" to selectedRole)),
        )
        if (b_2.s(result) != null) viewModel.saveResult.l(true)
        viewModel.stopLoading()
    }
}
