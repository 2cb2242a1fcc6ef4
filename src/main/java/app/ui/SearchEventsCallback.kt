/*
 * Routes one kind of callback value from the search events screen into the fragment's view model,
 * views, adapter or navigation. The kind fixed at construction decides how p1 is cast: an updated
 * event, a loading flag, a page of events, the binding being released, query text, or an event to
 * open. A value of the wrong type throws ClassCastException.
 */
package app.ui

import databinding.SearchEventsBinding
import directions.EventDirections
import navigation.ParticipantNavigation
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.feature.events_search.SearchEventsFragment
import app.ui3.ViewUtils
import androidx.navigation.fragment.findNavController

class SearchEventsCallback(
    private val fragment: SearchEventsFragment,
    private val kind: Int
) : Function1<Any, Unit> {

    override fun invoke(p1: Any) {
        when (kind) {

            0 -> {
                val event = p1 as Event
                val events = fragment.searchViewModel.events
                val eventsList =
                    events.value?.toMutableList() ?: ArrayList<Event>()
                // The event is matched by id in a copy of the current list; when there is no match
                // or the list is null, nothing is passed to events.
                val index = eventsList.indexOfFirst { it.id == event.id }
                if (index != -1) {
                    eventsList[index] = event
                    events.l(eventsList)
                }

            }

            1 -> {
                val isLoading = p1 as Boolean
                fragment.binding8.swipeRefreshLayout.isRefreshing = isLoading
            }

            2 -> {
                val eventsList = p1 as List<Event>
                fragment.searchAdapter?.submitEvents(
                    eventsList,
                    fragment.searchViewModel.pagination?.links?.next != null
                )
            }

            3 -> {
                val binding = p1 as SearchEventsBinding
                binding.recyclerView.adapter = null
                fragment.searchAdapter = null
            }

            4 -> {
                val input = p1 as String
                fragment.searchViewModel.query.l(input)
            }

            5 -> {
                val event = p1 as Event
                val windowToken = fragment.binding8.searchField.windowToken
                // The keyboard is hidden with the search field's token before navigating to the
                // event's screen.
                ViewUtils.hideKeyboard(fragment, windowToken)
                ParticipantNavigation.navigate(fragment.findNavController(), EventDirections(event.id))
            }

            else -> {
                val it = p1 as Event
                fragment.eventViewModel.openEvent(
                    fragment.requireContext(), it
                )
            }

        }
    }
}
