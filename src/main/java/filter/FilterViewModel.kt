package filter

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** A filter list's selection; a new list of options clears it. */
class FilterViewModel : ViewModel() {
    val selection = MutableStateFlow<Any?>(null)
}
