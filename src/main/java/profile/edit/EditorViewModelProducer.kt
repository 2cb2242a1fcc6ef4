package profile.edit

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import nu.veldezo.event_core.R

/**
 * A profile editor's ViewModel producers, picked by [kind]: 0-2 the activity's store, creation
 * extras and factory (for the shared StartupViewModel), 3 the store owner of the editor's
 * ProfileEditViewModel (the settings screen's back-stack entry, as the name editor's).
 */
class EditorViewModelProducer<T>(val fragment: Fragment, val kind: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        2 -> fragment.requireActivity().defaultViewModelProviderFactory
        else -> NavHostFragment.findNavController(fragment).getBackStackEntry(R.id.settingsFragment)
    } as T
}
