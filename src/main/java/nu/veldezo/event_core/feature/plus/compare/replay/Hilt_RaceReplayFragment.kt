package nu.veldezo.event_core.feature.plus.compare.replay

import base.BaseFragment

/** Base of [RaceReplayFragment]: the DI graph sets its members when it first attaches. */
abstract class Hilt_RaceReplayFragment : BaseFragment()
