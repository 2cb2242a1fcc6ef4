package nu.veldezo.event_core.feature.start_number_info

import base.BaseBottomSheetFragment

/** Base of [StartNumberInfoBottomSheetFragment]: the DI graph sets its members when it first attaches. */
abstract class Hilt_StartNumberInfoBottomSheetFragment : BaseBottomSheetFragment()
