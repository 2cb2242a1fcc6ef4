package session

import nu.veldezo.event_core.util.AppColors

/** The selected event, as the weather screens read it. */
object EventSession {
    val event get() = AppColors.currentEvent
}
