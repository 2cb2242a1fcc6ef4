/*
 * Acts as a function object whose kind picks one of four participant actions on the argument:
 * refreshing a profile-state button, pairing stats items with a race state, showing or hiding a
 * text view, or testing whether another participant has the same id.
 */
package app.participant

import app.entity.ParticipantMultiSportStats as ErrorCallback
import android.view.View
import android.widget.TextView
import kotlin.Pair
import nu.veldezo.event_core.components.EventProfileStateButton
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.RaceState

class ParticipantAction(private val participant: Participant?, private val kind: Int) : (Any?) -> Any? {

    // kind selects which of the participant callbacks runs
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val button = p1 as EventProfileStateButton
                // participant!! throws here if this action was built with a null participant.
                button.setProfileState(participant!!)
                button.setLoading(false)
                return Unit
            }
            1 -> {
                // A null stats argument yields an empty list, and a missing participant or state
                // falls back to BEFORE. For example, null and null give Pair(emptyList(), BEFORE).
                val items = (p1 as ErrorCallback?)?.items ?: emptyList()
                val raceState = participant?.state?.raceState ?: RaceState.BEFORE
                return Pair(items, raceState)
            }
            2 -> {
                val view = p1 as TextView
                // Hidden participants get GONE, so the view takes no layout space. This also
                // throws when participant is null.
                view.visibility = if (participant!!.isHidden) View.GONE else View.VISIBLE
                return Unit
            }
            else -> {
                val other = p1 as Participant
                // Every kind other than 0 to 2 lands here. A null participant always gives false,
                // without reading other's id.
                return participant != null && other.id == participant.id
            }
        }
    }
}
