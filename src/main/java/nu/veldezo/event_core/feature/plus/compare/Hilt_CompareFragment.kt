package nu.veldezo.event_core.feature.plus.compare

import base.BaseFragment

/** Base of [CompareFragment]: the DI graph sets its members when it first attaches. */
abstract class Hilt_CompareFragment : BaseFragment()
