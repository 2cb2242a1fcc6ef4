package profile.edit

import android.support.v4.media.session.b_2
import java.util.Locale

/** Update and save the user's role, sent as its JSON name. */
class UpdateRoleCoroutine(
    private val viewModel: ProfileEditViewModel,
) {
    suspend operator fun invoke() {
        viewModel.startLoading()
        val role = viewModel.roleInput.d()!!
        val result = viewModel.profileRepository.updateSettings(mutableMapOf("role" to role.name.lowercase(Locale.ROOT)))
        if (b_2.s(result) != null) viewModel.saveResult.l(true)
        viewModel.stopLoading()
    }
}
