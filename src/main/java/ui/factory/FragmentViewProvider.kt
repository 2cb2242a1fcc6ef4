package ui.factory

import app.dispatch.DeepLinkNavigator
import nu.veldezo.event_core.feature.settings.editprofile.role.SettingsEditProfileRoleFragment

internal class FragmentViewProvider(
    private val fragment: SettingsEditProfileRoleFragment,
    private val index: Int,
) : () -> Any? {
    /**
     * requireActivity throws IllegalStateException unless the fragment is attached, so call this
     * only while it is. Every index above 2, and every negative one, returns the navigation entry.
     */
    override fun invoke(): Any? {
        // Supply the activity's view model store, creation extras or factory, or the navigation entry.
        return when (index) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            else -> DeepLinkNavigator.from(fragment).getBackStackEntry(2131362389)
        }
    }
}
