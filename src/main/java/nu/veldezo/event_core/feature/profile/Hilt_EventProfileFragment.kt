package nu.veldezo.event_core.feature.profile

import base.BaseFragment
import nu.veldezo.event_core.R

/** Base of [EventProfileFragment]: the DI graph sets its members when it first attaches. */
abstract class Hilt_EventProfileFragment : BaseFragment(R.layout.fragment_profile_event)
