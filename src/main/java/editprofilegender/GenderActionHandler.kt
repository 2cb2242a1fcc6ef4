/*
 * Handles the gender editor's clicks. Kind 0 navigates back, kind 1 saves the gender held in the
 * ViewModel, and kind 2 opens a list dialog whose pick is written back to the ViewModel.
 */
package editprofilegender

import android.view.View
import androidx.navigation.NavController
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.settings.editprofile.gender.SettingsEditProfileGenderFragment
import profile.edit.UpdateGenderCoroutine

/** The gender editor's buttons, picked by [kind]: 0 goes back, 1 saves the chosen gender, 2 offers the genders to choose from. */
class GenderActionHandler(val fragment: SettingsEditProfileGenderFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val viewModel = fragment.viewModel
        when (kind) {
            0 -> (fragment.helper.value as NavController).navigateUp()
            // While no gender has been chosen, the save click does nothing.
            1 -> if (viewModel.gender.value != null) viewModel.viewModelScope.launch { UpdateGenderCoroutine(viewModel)() }
            else -> {
                val genders = fragment.genderList
                // The dialog rows follow genderList's order, so the tapped index maps straight
                // back to its gender. Each row's label is the gender's key with its first letter
                // upper-cased.
                AlertDialog.Builder(fragment.requireContext())
                    .setItems(genders.map { GenderSelectionHandler.label(it) }.toTypedArray()) { _, which ->
                        viewModel.gender.value = genders[which]
                    }
                    .show()
            }
        }
    }
}
