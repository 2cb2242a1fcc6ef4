/*
 * Saves the date of birth input under "date_of_birth" in a settings update, then sets saveResult
 * to true when b_2.s(result) is non-null.
 */
package profile.edit

import android.support.v4.media.session.b_2
import java.time.format.DateTimeFormatter

/**
 * Update and save the user's date of birth.
 */
class UpdateDateOfBirthCoroutine(
    private val viewModel: ProfileEditViewModel,
) {
    suspend operator fun invoke() {
        viewModel.startLoading()
        val dob = viewModel.dateOfBirthInput.d()!!

        // The date is written as a four-digit year, two-digit month and two-digit day, joined by
        // hyphens.
        val result = viewModel.profileRepository.updateSettings(
            mutableMapOf("date_of_birth" to dob.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))),
        )
        if (b_2.s(result) != null) viewModel.saveResult.l(true)
        viewModel.stopLoading()
    }
}
