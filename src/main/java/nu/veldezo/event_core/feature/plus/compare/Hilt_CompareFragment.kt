package nu.veldezo.event_core.feature.plus.compare

import base.BaseFragment
import nu.veldezo.event_core.R

/** Base of [CompareFragment]: the DI graph sets its members when it first attaches; its view is fragment_compare. */
abstract class Hilt_CompareFragment : BaseFragment(R.layout.fragment_compare)
