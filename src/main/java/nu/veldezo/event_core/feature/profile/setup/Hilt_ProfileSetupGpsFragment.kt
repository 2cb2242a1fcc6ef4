package nu.veldezo.event_core.feature.profile.setup

import base.BaseFragment

/** Base of [ProfileSetupGpsFragment]: the DI graph sets its members when it first attaches. */
abstract class Hilt_ProfileSetupGpsFragment : BaseFragment(nu.veldezo.event_core.R.layout.fragment_profile_setup_gps)
