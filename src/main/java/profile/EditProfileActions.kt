package profile

import androidx.core.view.isVisible
import androidx.navigation.fragment.NavHostFragment
import nu.veldezo.event_core.databinding.FragmentSettingsEditProfileBinding
import nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileFragment
import profilelist.ModularAdapter

/**
 * The edit-profile screen's callbacks, picked by [kind]: 0 lets go of the list when the view goes,
 * 1 shows loading, 2 opens the editor of a tapped row.
 */
class EditProfileActions(val fragment: SettingsEditProfileFragment, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                (p1 as FragmentSettingsEditProfileBinding).list.adapter = null
                fragment.adapter = null
            }
            1 -> fragment.binding.progress.isVisible = p1 == true
            else -> NavHostFragment.findNavController(fragment).navigate((p1 as ModularAdapter.Row).destination)
        }
        return Unit
    }
}
