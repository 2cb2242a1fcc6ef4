/*
 * A zero-argument function whose result depends on type. Types 0 to 2 return the host activity's
 * ViewModelStore, default CreationExtras and default factory, and any other value returns the
 * navigation back stack entry for settingsFragment.
 */
package editProfileName

import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.settings.editprofile.name.SettingsEditProfileNameFragment

class EditProfileNameViewModelOwner(
    countryId: SettingsEditProfileNameFragment,
    type: Int
) : () -> Any {
    val type: Int
    val countryId: SettingsEditProfileNameFragment

    init {
        this.type = type
        this.countryId = countryId
    }

    override fun invoke(): Any {
        when (this.type) {
            // requireActivity throws IllegalStateException when the fragment is not attached, so
            // invoke must run only while it is attached.
            0 -> return this.countryId.requireActivity().viewModelStore

            1 -> return this.countryId.requireActivity().defaultViewModelCreationExtras

            2 -> return this.countryId.requireActivity().defaultViewModelProviderFactory

            else -> return androidx.navigation.fragment.NavHostFragment.findNavController(this.countryId)
                .getBackStackEntry(R.id.settingsFragment)
        }
    }
}
