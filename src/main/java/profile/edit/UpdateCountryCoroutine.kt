/*
 * Saves the chosen country by sending its alpha2 code under the "country" key in a settings
 * update, and sets saveResult to true when b_2.s(result) is non-null.
 */
package profile.edit

import android.support.v4.media.session.b_2

/**
 * Update and save the user's country.
 */
class UpdateCountryCoroutine(
    private val viewModel: ProfileEditViewModel,
) {
    suspend operator fun invoke() {
        viewModel.startLoading()
        val country = viewModel.country.d()!!
        val result = viewModel.profileRepository.updateSettings(
            mutableMapOf("country" to country.alpha2),
        )
        if (b_2.s(result) != null) viewModel.saveResult.l(true)
        viewModel.stopLoading()
    }
}
