/*
 * Reacts to each emission of the stored profile for one of three edit-profile screens, chosen once
 * by kind. Kind 0 rebuilds the settings list. Kinds 1 and 2 set the country or date-of-birth value
 * only while it is still null, so a value the user picked is not overwritten. The fragment is cast
 * according to kind, so the kind and the fragment type must match.
 */
package profile

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import country.data.Country
import nl.darkbyte.country_data.World
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileFragment
import nu.veldezo.event_core.feature.settings.editprofile.country.SettingsEditProfileCountryFragment
import nu.veldezo.event_core.feature.settings.editprofile.dateofbirth.SettingsEditProfileDateOfBirthFragment
import profilelist.ModularAdapter

/**
 * The stored profile, as an edit-profile screen takes it ([kind]): 0 lists its fields, 1 and 2 start
 * the country and date-of-birth editors from its value (unless one was already picked).
 */
class StartupEventObserver(val kind: Int, val fragment: Fragment) : Observer<Profile?> {
    override fun onChanged(value: Profile?) {
        // Any kind other than 0 or 1 is treated as the date-of-birth editor; a fragment of the
        // wrong type throws ClassCastException.
        when (kind) {
            // A null adapter skips the update. A null profile still gives every row, each with an
            // empty value.
            0 -> (fragment as SettingsEditProfileFragment).adapter?.submitList(rows(fragment, value))
            1 -> {
                val viewModel = (fragment as SettingsEditProfileCountryFragment).editProfileViewModel
                // If the nationality matches no country, the value stays null, so the next
                // emission tries again.
                if (viewModel.country.value == null) country(value?.nationality)?.let { viewModel.country.value = it }
            }
            else -> {
                val viewModel = (fragment as SettingsEditProfileDateOfBirthFragment).editProfileViewModel
                if (viewModel.dateOfBirth.value == null) value?.birthDate?.let { viewModel.dateOfBirth.value = it }
            }
        }
    }

    /**
     * Matches a two- or three-letter code without regard to case, so "nl" and "NLD" both match; a
     * null code or a null country list gives null.
     */
    private fun country(code: String?): Country? =
        code?.let { c -> World.countries?.firstOrNull { it.alpha2.equals(c, true) || it.alpha3.equals(c, true) } }

    /**
     * Builds eight rows in a fixed order, each with a title, the current value or null, and the
     * destination opened on tap. Enum values are shown in lowercase, and the PIN row shows a check
     * mark only when a PIN is set.
     */
    private fun rows(fragment: Fragment, profile: Profile?): List<ModularAdapter.Row> {
        val context = fragment.requireContext()
        return listOf(
            ModularAdapter.Row(context.getString(R.string.settings_edit_name), profile?.fullName(), R.id.settingsEditProfileNameFragment),
            ModularAdapter.Row(context.getString(R.string.settings_edit_email), profile?.email, R.id.settingsEditProfileEmailFragment),
            ModularAdapter.Row(context.getString(R.string.settings_edit_date_of_birth), profile?.birthDate?.toString(), R.id.settingsEditProfileDateOfBirthFragment),
            ModularAdapter.Row(context.getString(R.string.settings_edit_country), profile?.nationality, R.id.settingsEditProfileCountryFragment),
            ModularAdapter.Row(context.getString(R.string.settings_edit_gender), profile?.gender?.name?.lowercase(), R.id.settingsEditProfileGenderFragment),
            ModularAdapter.Row(context.getString(R.string.settings_edit_role), profile?.eventSettings?.role?.name?.lowercase(), R.id.settingsEditProfileRoleFragment),
            ModularAdapter.Row(context.getString(R.string.settings_edit_pin_code), if (profile?.hasPinCode == true) "✓" else null, R.id.settingsPinCodeFragment),
            ModularAdapter.Row(context.getString(R.string.shop8_start_number_title), profile?.participant?.startNumber, R.id.settingsEditProfileStartNumberFragment),
        )
    }
}
