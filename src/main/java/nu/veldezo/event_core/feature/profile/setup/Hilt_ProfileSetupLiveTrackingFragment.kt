package nu.veldezo.event_core.feature.profile.setup

import base.BaseFragment

/** Base of [ProfileSetupLiveTrackingFragment]: the DI graph sets its members when it first attaches. */
abstract class Hilt_ProfileSetupLiveTrackingFragment : BaseFragment(nu.veldezo.event_core.R.layout.fragment_profile_setup_live_tracking)
