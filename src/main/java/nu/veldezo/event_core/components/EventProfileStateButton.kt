package nu.veldezo.event_core.components

import android.content.Context
import android.util.AttributeSet
import app.ui5.ProfileState
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Participant

/**
 * The button under a participant or profile tile: it names the state the tile is in (the
 * participant's race state, or no profile yet) and is disabled while [loading].
 */
class EventProfileStateButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : EventButton(context, attrs) {
    var profileState: Any? = null
        set(value) {
            field = value
            text = when (value) {
                null -> ""
                is Participant -> value.status.raceState.name.lowercase().replaceFirstChar { it.uppercase() }
                ProfileState.NO_PROFILE -> context.getString(R.string.timeline_create_profile)
                else -> value.toString()
            }
        }

    var loading: Boolean = false
        @JvmName("updateLoading") set(value) {
            field = value
            isEnabled = !value
        }

    fun setProfileState(participant: Participant) {
        profileState = participant
    }

    fun setProfileState(state: ProfileState) {
        profileState = state
    }

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }
}
