package app.callbacks

import android.support.v4.media.session.b_2
import androidx.core.view.isVisible
import androidx.lifecycle.liveData
import app.filters.FilterViewHolder
import app.viewbinding.DateBinding
import app.filter.FilterViewModel
import nu.veldezo.event_core.data.model.RankingFilter

/**
 * The ranking filter's functions; [kind] picks one. 11 (owner: the FilterViewModel): on a refresh,
 * the ranking loaded with the current filter input (null when loading fails). 14 (owner: a date
 * filter row): its text changed.
 */
class FilterCallback(val kind: Int, val owner: Any?) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        11 -> {
            val viewModel = owner as FilterViewModel
            val filter = viewModel.filterInput.value ?: RankingFilter()
            liveData<Any?> { emit(b_2.s(viewModel.repository.fetchRanking(filter))) }
        }
        14 -> {
            // A date row: its calendar icon shows while the field is empty.
            ((owner as FilterViewHolder).binding as DateBinding).icon.isVisible = (value as String).isEmpty()
        }
        else -> throw IllegalArgumentException("unknown filter callback $kind")
    }
}
