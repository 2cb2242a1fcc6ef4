package observers

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import nu.veldezo.event_core.feature.settings.editprofile.email.SettingsEditProfileEmailFragment
import nu.veldezo.event_core.feature.settings.editprofile.gender.SettingsEditProfileGenderFragment
import nu.veldezo.event_core.feature.settings.editprofile.name.SettingsEditProfileNameFragment

/** An edit screen's save status ([kind] names the screen): once saved, the screen closes. */
class ObserverAdapter(val kind: Int, val fragment: Fragment) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        if (p1 != true) return Unit
        // The name, e-mail and gender screens share one ViewModel, which outlives them (it belongs
        // to the settings entry): the next visit, to this editor or another, starts unsaved.
        when (kind) {
            7 -> (fragment as SettingsEditProfileNameFragment).viewModel
            3 -> (fragment as SettingsEditProfileEmailFragment).viewModel
            else -> (fragment as SettingsEditProfileGenderFragment).viewModel
        }.saveResult.l(false)
        NavHostFragment.findNavController(fragment).navigateUp()
        return Unit
    }
}
