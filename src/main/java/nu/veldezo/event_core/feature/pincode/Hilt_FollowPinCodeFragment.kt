package nu.veldezo.event_core.feature.pincode

import base.BaseFragment

/** Base of [FollowPinCodeFragment]: the DI graph sets its members when it first attaches. */
abstract class Hilt_FollowPinCodeFragment : BaseFragment()
