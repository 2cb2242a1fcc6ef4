package app.event2

import android.support.v4.media.session.b_2
import app.repository.EventPagesCoroutine

// Fetches the paged events and, when that succeeds, updates the single-event flag.
suspend fun EventViewModel.checkEvent() {
    b_2.s(b_2.h(EventPagesCoroutine(eventRepository, null)))?.let {
        // Runs only on a non-null fetch result; otherwise the flag keeps its value.
        mutableSingleEvent.value = isMultiEvent()
    }
}
