package nu.veldezo.event_core.feature.share_result

import base.BaseFragment

/** Base of [ShareResultFragment]: the DI graph sets its members when it first attaches. */
abstract class Hilt_ShareResultFragment : BaseFragment()
