package app.extensions

import android.os.Bundle
import androidx.navigation.NavDirections
import nu.veldezo.event_core.R

/** Navigation directions the main screen builds by kind: 4 = a participant of an event, 7 = my tasks (the chat). */
data class Destinations(override val actionId: Int, override val arguments: Bundle) : NavDirections {
    companion object {
        @JvmStatic
        fun create(kind: Int, eventId: Long, targetId: Long): Destinations = when (kind) {
            4 -> Destinations(
                R.id.action_global_participantDetailBottomSheetFragment,
                Bundle().apply {
                    putLong("eventId", eventId)
                    putLong("participantId", targetId)
                },
            )
            // The tasks are shown in the chat.
            7 -> Destinations(R.id.chatFragment, Bundle())
            else -> throw IllegalArgumentException("unknown destination kind $kind")
        }
    }
}
