package app.participants

import nu.veldezo.event_core.feature.participants.SearchParticipantsFragment

/* Supplies the activity-scoped view model store, extras and factory, selected by [kind]. */
class SearchParticipantsOwnerProvider(
    private val kind: Int, private val receiver: SearchParticipantsFragment) : () -> Any {
    /**
     * Kinds 0 to 2 scope the view model to the activity, so it is shared across that activity's
     * fragments. Any other kind returns the fragment. requireActivity throws when the fragment is
     * detached.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> receiver.requireActivity().viewModelStore
            1 -> receiver.requireActivity().defaultViewModelCreationExtras
            2 -> receiver.requireActivity().defaultViewModelProviderFactory
            else -> receiver
        }
    }
}
