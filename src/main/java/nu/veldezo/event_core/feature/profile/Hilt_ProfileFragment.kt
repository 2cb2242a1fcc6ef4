package nu.veldezo.event_core.feature.profile

import base.BaseFragment

/** Base of [ProfileFragment]: the DI graph sets its members when it first attaches. */
abstract class Hilt_ProfileFragment : BaseFragment(nu.veldezo.event_core.R.layout.fragment_profile)
