package nu.veldezo.event_core.feature.plus.compare.replay.fullscreen

import base.BaseFragment

/** Base of [RaceReplayFullScreenFragment]: the DI graph sets its members when it first attaches. */
abstract class Hilt_RaceReplayFullScreenFragment : BaseFragment()
