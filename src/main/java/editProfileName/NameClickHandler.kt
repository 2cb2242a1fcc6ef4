/*
 * Handles the name editor's clicks. Kind 0 goes back through the fragment's navigation controller.
 * Kind 1 checks both name inputs, writes an error resource or null into each name's state, and
 * launches the update only when both names are filled.
 */
package editProfileName

import android.view.View
import androidx.navigation.NavController
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.settings.editprofile.name.SettingsEditProfileNameFragment
import profile.edit.UpdateNameCoroutine

/** The name editor's buttons, picked by [kind]: 0 goes back, 1 saves both names once neither is blank. */
class NameClickHandler(val fragment: SettingsEditProfileNameFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 0) {
            (fragment.helper.value as NavController).navigateUp()
            return
        }
        val viewModel = fragment.viewModel
        val firstMissing = viewModel.firstNameInput.value.isNullOrBlank()
        val lastMissing = viewModel.lastNameInput.value.isNullOrBlank()
        // Both states are written before the early return, so each field's error shows or clears
        // on every save tap.
        viewModel.firstNameState.value = if (firstMissing) R.string.settings_edit_required else null
        viewModel.lastNameState.value = if (lastMissing) R.string.settings_edit_required else null
        if (firstMissing || lastMissing) return
        viewModel.viewModelScope.launch { UpdateNameCoroutine(viewModel)() }
    }
}
