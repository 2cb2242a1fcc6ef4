/*
 * Handles the e-mail editor's clicks. It either navigates back, or checks the trimmed input
 * against Android's e-mail address pattern before launching the update.
 */
package editprofileemail

import android.util.Patterns
import android.view.View
import androidx.navigation.NavController
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.settings.editprofile.email.SettingsEditProfileEmailFragment
import profile.edit.UpdateEmailCoroutine

/** The e-mail editor's buttons, picked by [kind]: 0 goes back, 1 saves a well-formed address. */
class EmailClickHandler(val fragment: SettingsEditProfileEmailFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 0) {
            (fragment.helper.value as NavController).navigateUp()
            return
        }
        val viewModel = fragment.viewModel
        val email = viewModel.emailInput.value?.trim()
        // Null or empty input after trimming, or a malformed address such as "name@", sets the
        // invalid-address error and saves nothing.
        if (email.isNullOrEmpty() || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            viewModel.emailState.value = R.string.settings_edit_invalid_email
            return
        }
        // A value of 0 clears the error, because EmailTextHandler shows no error for 0.
        viewModel.emailState.value = 0
        viewModel.viewModelScope.launch { UpdateEmailCoroutine(viewModel)() }
    }
}
