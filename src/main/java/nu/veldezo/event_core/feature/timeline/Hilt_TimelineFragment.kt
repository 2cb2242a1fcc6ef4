package nu.veldezo.event_core.feature.timeline

import base.BaseFragment

/** Base of [TimelineFragment]: the DI graph sets its members when it first attaches. */
abstract class Hilt_TimelineFragment : BaseFragment()
