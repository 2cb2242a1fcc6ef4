package nu.veldezo.event_core.feature.ranking.filter

import base.BaseFragment
import nu.veldezo.event_core.R
import nu.veldezo.event_core.databinding.FragmentRankingFilterBinding
import nu.veldezo.event_core.util.viewBinding

/** The ranking filter screen; its rows are spaced by the dimensions it supplies. */
class RankingFilterFragment : BaseFragment(R.layout.fragment_ranking_filter) {
    val binding by viewBinding(FragmentRankingFilterBinding::bind)
}
