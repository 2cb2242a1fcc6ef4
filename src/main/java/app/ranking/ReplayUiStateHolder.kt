package app.ranking

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.utils.timing.TimeSource
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.util.AppColors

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

    /** The replay's colours: the event's, and one for each participant of [items], by participant id. */
    val replayConfig: ReplayConfig
        get() = ReplayConfig(
            AppColors.primary(),
            items.value.value.filterIsInstance<Participant>().withIndex()
                .associateTo(LinkedHashMap()) { (i, participant) -> participant.id to PARTICIPANT_COLORS[i % PARTICIPANT_COLORS.size] },
        )

    class ReplayConfig(val styleId: Int, val itemsById: LinkedHashMap<Long, Int>)
}

private val PARTICIPANT_COLORS = intArrayOf(0xFFE53935.toInt(), 0xFF1E88E5.toInt(), 0xFF43A047.toInt(), 0xFFFB8C00.toInt(), 0xFF8E24AA.toInt())
