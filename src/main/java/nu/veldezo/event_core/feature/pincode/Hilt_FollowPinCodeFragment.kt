package nu.veldezo.event_core.feature.pincode

import base.BaseFragment
import nu.veldezo.event_core.R

/** Base of [FollowPinCodeFragment]: the DI graph sets its members when it first attaches. */
abstract class Hilt_FollowPinCodeFragment : BaseFragment(R.layout.fragment_follow_pin_code)
