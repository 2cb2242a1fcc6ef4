package nu.veldezo.event_core.feature.plus.compare.tracx

import base.BaseFragment

/** Base of [CompareToTracxFragment]: the DI graph sets its members when it first attaches. */
abstract class Hilt_CompareToTracxFragment : BaseFragment()
