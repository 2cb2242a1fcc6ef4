package nu.veldezo.event_core.feature.start_number_info

import base.BaseBottomSheetFragment
import nu.veldezo.event_core.R

/** Base of [StartNumberInfoBottomSheetFragment]: the DI graph sets its members when it first attaches. */
abstract class Hilt_StartNumberInfoBottomSheetFragment : BaseBottomSheetFragment(R.layout.fragment_start_number_info_bottom_sheet)
