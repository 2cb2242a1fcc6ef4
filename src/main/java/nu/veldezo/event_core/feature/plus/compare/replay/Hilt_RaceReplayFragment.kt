package nu.veldezo.event_core.feature.plus.compare.replay

import base.BaseFragment
import nu.veldezo.event_core.R

/** Base of [RaceReplayFragment]: the DI graph sets its members when it first attaches; its view is fragment_race_replay. */
abstract class Hilt_RaceReplayFragment : BaseFragment(R.layout.fragment_race_replay)
