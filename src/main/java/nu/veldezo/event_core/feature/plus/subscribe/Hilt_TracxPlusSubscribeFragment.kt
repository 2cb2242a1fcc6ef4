package nu.veldezo.event_core.feature.plus.subscribe

import base.BaseFragment

/** Base of [TracxPlusSubscribeFragment]: the DI graph sets its members when it first attaches. */
abstract class Hilt_TracxPlusSubscribeFragment : BaseFragment()
