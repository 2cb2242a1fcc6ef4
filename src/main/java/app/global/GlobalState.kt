package app.global

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.util.AppColors

/** App-wide state the screens observe: the currently selected event. */
object GlobalState {
    val current: LiveData<Event?> = AppColors.currentEvent.asLiveData()
}
