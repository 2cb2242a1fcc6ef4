/*
 * Returns by id the activity's view-model store (0), creation extras (1), factory (2), or else the
 * fragment; ids 0 to 2 need an attached fragment.
 */
package settings

import nu.veldezo.event_core.feature.settings.SettingsFragment

class SettingsViewModelProvider(
    @JvmField val fragment: SettingsFragment,
    @JvmField val id: Int
) : Function0<Any> {
    override operator fun invoke(): Any {
        when (id) {
        0 -> return fragment.requireActivity().viewModelStore
        1 -> return fragment.requireActivity().defaultViewModelCreationExtras
        2 -> return fragment.requireActivity().defaultViewModelProviderFactory
        else -> return fragment
        }
    }
}
