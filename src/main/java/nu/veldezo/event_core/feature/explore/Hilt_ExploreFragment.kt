package nu.veldezo.event_core.feature.explore

import base.BaseFragment
import nu.veldezo.event_core.R

/** Base of [ExploreFragment]: the DI graph sets its members when it first attaches. */
abstract class Hilt_ExploreFragment : BaseFragment(R.layout.fragment_explore)
