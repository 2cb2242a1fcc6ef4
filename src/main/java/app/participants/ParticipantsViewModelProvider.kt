/*
 * Returns the host activity's ViewModel store (kind 0), creation extras (1) or factory (2); any
 * other kind returns the fragment itself.
 */
package app.participants

import nu.veldezo.event_core.feature.participants.FindParticipantsFragment

class ParticipantsViewModelProvider(
    val fragment: FindParticipantsFragment,
    val kind: Int,
) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            else -> fragment
        }
    }
}
