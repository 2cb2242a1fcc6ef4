package nu.veldezo.event_core.feature.plus.compare.event

import base.BaseFragment

/** Base of [CompareToEventFragment]: the DI graph sets its members when it first attaches. */
abstract class Hilt_CompareToEventFragment : BaseFragment()
