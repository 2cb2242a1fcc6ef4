/*
 * Changes the password by sending the old and new password inputs together in one settings update
 * to the profile repository.
 */
package profile.edit

import android.support.v4.media.session.b_2

/**
 * Change the password
 */
class ChangePasswordCoroutine(
    private val viewModel: ProfileEditViewModel,
) {
    suspend operator fun invoke() {
        viewModel.startLoading()

        // Both inputs must be non-null before invoke, or the !! throws before the repository call.
        val oldPassword = viewModel.oldPasswordInput.d()!!
        val newPassword = viewModel.newPasswordInput.d()!!

        val result = viewModel.profileRepository.updateSettings(
            mutableMapOf("old_password" to oldPassword, "new_password" to newPassword),
        )
        if (b_2.s(result) != null) viewModel.saveResult.l(true)
        viewModel.stopLoading()
    }
}
