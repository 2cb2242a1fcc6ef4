package app.ranking

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.utils.timing.TimeSource

/** The replay screen's UI state, on its time source. Created by the DI graph (SwitchingProvider). */
class ReplayUiStateHolder(
    val timeSource: TimeSource,
) : ViewModel() {
    /** The participants the replay shows; the main screen keeps them up to date. */
    val items = Items()

    class Items {
        private val state = MutableStateFlow<List<Any?>>(emptyList())
        val value: StateFlow<List<Any?>> = state

        fun update(list: List<Any?>) {
            state.value = list
        }
    }
}
