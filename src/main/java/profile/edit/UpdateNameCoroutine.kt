/*
 * Sends first and last name together in one settings update and sets saveResult to true when
 * b_2.s(result) is non-null.
 */
package profile.edit

import android.support.v4.media.session.b_2

/**
 * Update the name and save the new name.
 */
class UpdateNameCoroutine(
    private val viewModel: ProfileEditViewModel,
) {
    suspend operator fun invoke() {
        viewModel.startLoading()

        // Both names must be set; if either is null, the !! throws before any request is made.
        val firstName = viewModel.firstNameInput.d()!!
        val lastName = viewModel.lastNameInput.d()!!

        val result = viewModel.profileRepository.updateSettings(
            mutableMapOf(
                "first_name" to firstName,
                "last_name" to lastName,
            ),
        )
        if (b_2.s(result) != null) viewModel.saveResult.l(true)
        viewModel.stopLoading()
    }
}
