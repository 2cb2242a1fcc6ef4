package app.ui

import android.support.v4.media.session.b_2
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.main.StartupViewModel
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Event

/** Fetches the event [eventId] and publishes it as the activity's selected event. */
fun StartupViewModel.selectEvent(eventId: Long) {
  viewModelScope.launch {
    b_2.s(eventRepository.fetchEvent(eventId))?.let { eventSelectedEvent.l(it) }
  }
}

/** Resets the selected event, so a later observer isn't handed the same event again. */
@Suppress("UNCHECKED_CAST")
fun StartupViewModel.clear() {
  (eventSelectedEvent as MutableLiveData<Event?>).value = null
}
