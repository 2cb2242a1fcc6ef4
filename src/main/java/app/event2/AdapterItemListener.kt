package app.event2

import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Profile

class AdapterItemListener(
    private val adapter: TimelineAdapter,
    private val id: Int,
) : Function1<Int, Unit> {
    /**
     * Id 0 hands the participant at position it to onParticipantClick, other ids the profile to
     * onProfileClick.
     */
    override fun invoke(it: Int) = when(id) {
        0 -> adapter.onParticipantClick(adapter.getItem(it) as Participant)
        else -> adapter.onProfileClick(adapter.getItem(it) as Profile)
    }
}
