package nu.veldezo.event_core.feature.ranking.filter

import base.BaseFragment

/** The ranking filter screen; its rows are spaced by the dimensions it supplies. */
class RankingFilterFragment : BaseFragment()
