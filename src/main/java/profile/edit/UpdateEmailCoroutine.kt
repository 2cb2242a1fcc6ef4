/*
 * Sends the email input unchanged under the "email" key as a settings update, between startLoading
 * and stopLoading, and sets saveResult to true when b_2.s(result) is non-null.
 */
package profile.edit

import android.support.v4.media.session.b_2

/**
 * Update and save the user's email.
 */
class UpdateEmailCoroutine(
    private val viewModel: ProfileEditViewModel,
) {
    suspend operator fun invoke() {
        viewModel.startLoading()

        val email = viewModel.emailInput.d()!!
        val result = viewModel.profileRepository.updateSettings(
            mutableMapOf("email" to email),
        )
        if (b_2.s(result) != null) viewModel.saveResult.l(true)
        viewModel.stopLoading()
    }
}
