package nu.veldezo.event_core.feature.share_result

import base.BaseFragment
import nu.veldezo.event_core.R

/** Base of [ShareResultFragment]: the DI graph sets its members when it first attaches. */
abstract class Hilt_ShareResultFragment : BaseFragment(R.layout.fragment_share_result)
