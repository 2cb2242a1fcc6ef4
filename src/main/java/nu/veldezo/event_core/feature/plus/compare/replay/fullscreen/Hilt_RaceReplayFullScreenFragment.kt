package nu.veldezo.event_core.feature.plus.compare.replay.fullscreen

import base.BaseFragment
import nu.veldezo.event_core.R

/** Base of [RaceReplayFullScreenFragment]: the DI graph sets its members when it first attaches; its view is fragment_race_replay_full_screen. */
abstract class Hilt_RaceReplayFullScreenFragment : BaseFragment(R.layout.fragment_race_replay_full_screen)
