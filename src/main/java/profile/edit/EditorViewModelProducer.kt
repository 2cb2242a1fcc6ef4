package profile.edit

import androidx.fragment.app.Fragment

/**
 * A profile editor's ViewModel producers, picked by [kind]: 0-2 the activity's store, creation
 * extras and factory (for the shared StartupViewModel), 3 the store owner of the editor's own
 * ProfileEditViewModel (the screen itself).
 */
class EditorViewModelProducer<T>(val fragment: Fragment, val kind: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        2 -> fragment.requireActivity().defaultViewModelProviderFactory
        else -> fragment
    } as T
}
