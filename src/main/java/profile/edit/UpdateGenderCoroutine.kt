/*
 * Saves the gender input by sending its key, not the Gender object, under "gender" in a settings
 * update, and sets saveResult to true when b_2.s(result) is non-null.
 */
package profile.edit

import android.support.v4.media.session.b_2

/**
 * Update and save the user's gender.
 */
class UpdateGenderCoroutine(
    private val viewModel: ProfileEditViewModel,
) {
    suspend operator fun invoke() {
        viewModel.startLoading()
        val gender = viewModel.gender.d()!!
        val result = viewModel.profileRepository.updateSettings(
            mutableMapOf("gender" to gender.key),
        )
        if (b_2.s(result) != null) viewModel.saveResult.l(true)
        viewModel.stopLoading()
    }
}
