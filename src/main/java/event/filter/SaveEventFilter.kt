/*
 * Saves the filter, writing a default EventFilter when given null.
 */
package event.filter

import androidx.lifecycle.viewModelScope
import app.ui5.EventFilter
import kotlinx.coroutines.launch

fun EventFilterViewModel.saveEventFilter(newFilter: EventFilter?) = viewModelScope.launch {
    eventFilterRepository.saveEventFilter(newFilter ?: EventFilter())
}
