package app.callbacks

import android.support.v4.media.session.b_2
import androidx.lifecycle.liveData
import app.filter.FilterViewModel
import nu.veldezo.event_core.data.model.RankingFilter

/**
 * The ranking filter's functions; [kind] picks one. 11 (owner: the FilterViewModel): on a refresh,
 * the ranking loaded with the current filter input (null when loading fails).
 */
class FilterCallback(val kind: Int, val owner: Any?) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        11 -> {
            val viewModel = owner as FilterViewModel
            val filter = viewModel.filterInput.value ?: RankingFilter()
            liveData<Any?> { emit(b_2.s(viewModel.repository.fetchRanking(filter))) }
        }
        else -> throw IllegalArgumentException("unknown filter callback $kind")
    }
}
