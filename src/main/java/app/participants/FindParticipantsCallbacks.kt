/*
 * Handles the values FindParticipantsFragment receives from its observers and list items, with
 * [kind] choosing one branch per instance: a loading flag drives the swipe refresh spinner, a
 * clicked Participant opens its page, a race list gets a leading all-races entry before going to
 * racesAdapter, a participant list goes to participantsAdapter, a Profile triggers a view model
 * refresh and a Race becomes the selected race id. Branch 1 ignores anything that is not a
 * Participant, while the other branches cast [value] unchecked and rely on the caller passing the
 * matching type.
 */
package app.participants

import app.ui5.RaceListItem
import callbacks.ListCommitCallback
import java.time.ZonedDateTime
import navigation.ParticipantNavigation
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.RaceStartType
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.data.model.RaceStats
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.feature.participants.FindParticipantsFragment
import wrappers.ListWrapper

/* Observer and item callbacks of FindParticipantsFragment, selected by [kind]. */
class FindParticipantsCallbacks(
    private val kind: Int, private val receiver: FindParticipantsFragment) : (Any) -> Any {
    /**
     * Every branch ends in Unit, since the function type (Any) -> Any requires a result and no
     * branch produces a meaningful one.
     */
    override fun invoke(value: Any): Any {
        when (kind) {
            0 -> {
                val loading = value as Boolean
                receiver.binding.swipeRefresh.setRefreshing(loading)
            }
            1 -> {
                if (value is Participant) {
                    ParticipantNavigation.openParticipant(receiver.navController, value.id)
                }
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val races = value as List<RaceListItem>
                val callback = ListCommitCallback(races, 3, receiver)
                val adapter = receiver.racesAdapter
                val items = buildList<RaceListItem> {
                    // The leading placeholder entry is selected when no race is selected
                    val nothingSelected = !races.any { it.selected }
                    // A new placeholder Race with id -1, an empty name and default state, sport,
                    // start type and stats is built on each emission, so its date is the current
                    // time.
                    val allRaces = Race(
                        -1L, "", ZonedDateTime.now(), 0.0, RaceState.BEFORE, Sport.UNKNOWN,
                        RaceStartType.GUNTIME, RaceStats(), ListWrapper(emptyList())
                    )
                    // Example: with three races and none selected, items holds four entries with
                    // the placeholder selected; if the second race is selected, the placeholder is
                    // not.
                    add(RaceListItem(allRaces, nothingSelected))
                    addAll(races)
                }
                // The callback was built from races without the placeholder, so it sees one entry
                // fewer than the list submitted here.
                adapter.submitList(items, callback)
            }
            3 -> {
                val participants = value as List<*>
                // The second argument is true only when pagination is non-null and has a next
                // link; it is false when either is null.
                val pagination = receiver.viewModel.pagination
                receiver.participantsAdapter.submitItems(
                    participants, pagination != null && pagination.links.next != null)
            }
            4 -> {
                // The cast only checks that a Profile arrived; the profile itself is unused, and
                // any Profile emission simply triggers a refresh.
                value as Profile
                receiver.viewModel.refresh()
            }
            else -> {
                // Any kind above 4 or below 0 lands here and stores the race's id as the selected
                // race.
                val race = value as Race
                receiver.viewModel.selectedRaceId.value = race.id
            }
        }
        return Unit
    }
}
