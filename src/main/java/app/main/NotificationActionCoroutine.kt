package app.main

import android.support.v4.media.session.b_2
import kotlinx.coroutines.CoroutineScope

/** A tapped notification's load action: fetches event [eventId] and selects it. */
class NotificationActionCoroutine(
    val viewModel: StartupViewModel,
    val eventId: Long,
    completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        b_2.s(viewModel.eventRepository.fetchEvent(eventId))?.let { viewModel.eventSelectedEvent.l(it) }
    }
}
