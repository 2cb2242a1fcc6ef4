package app.ui

import androidx.lifecycle.MutableLiveData
import app.main.StartupViewModel
import nu.veldezo.event_core.data.model.Event

/** Resets the selected event, so a later observer isn't handed the same event again. */
@Suppress("UNCHECKED_CAST")
fun StartupViewModel.clear() {
  (eventSelectedEvent as MutableLiveData<Event?>).value = null
}
