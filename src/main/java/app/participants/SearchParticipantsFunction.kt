/*
 * Routes the values SearchParticipantsFragment receives by [kind]: query text goes into the view
 * model, a clicked participant opens its page, a loading flag drives the spinner, and any other
 * kind submits a participant list with a flag saying whether more pages exist.
 */
package app.participants

import android.os.IBinder
import navigation.ParticipantNavigation
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.participants.SearchParticipantsFragment
import app.ui3.ViewUtils

/* Observer and item callbacks of SearchParticipantsFragment, selected by [kind]. */
class SearchParticipantsFunction(
    private val kind: Int, private val receiver: SearchParticipantsFragment) : (Any) -> Any {
    override fun invoke(value: Any): Any {
        when (kind) {
            0 -> {
                val query = value as String
                // SearchParticipantsViewModel watches queryInput and starts a debounced search for
                // each new value.
                receiver.viewModel.queryInput.setValue(query)
                return Unit
            }
            1 -> {
                val windowToken: IBinder = receiver.binding.searchInput.windowToken
                // The keyboard is hidden before the type check, so it closes even when the clicked
                // item is not a Participant.
                ViewUtils.hideKeyboard(receiver, windowToken)
                if (value is Participant) {
                    ParticipantNavigation.openParticipant(receiver.navController, value.id)
                }
                return Unit
            }
            2 -> {
                val loading = value as Boolean
                receiver.binding.swipeRefresh.setRefreshing(loading)
                return Unit
            }
            else -> {
                val participants = value as List<*>
                val pagination = receiver.viewModel.pagination
                receiver.participantsAdapter.submitItems(
                    participants, pagination != null && pagination.links.next != null)
                return Unit
            }
        }
    }
}
