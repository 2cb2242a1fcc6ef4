package app.chat.binder

import androidx.lifecycle.V_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import nu.veldezo.event_core.feature.ranking.filter.RankingFilterFragment

/**
 * The reset signal of the ranking filter screen, which holds no ViewModel of its own yet: the
 * reset dialog posts to it (a member viewModel on the screen takes precedence over this).
 */
class RankingFilterResetViewModel : ViewModel() {
    val resetFilters = V_2<Unit>()
}

internal val RankingFilterFragment.viewModel: RankingFilterResetViewModel
    get() = ViewModelProvider(this)[RankingFilterResetViewModel::class.java]
