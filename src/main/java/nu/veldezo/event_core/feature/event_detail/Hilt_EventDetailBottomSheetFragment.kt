package nu.veldezo.event_core.feature.event_detail

import base.BaseBottomSheetFragment
import nu.veldezo.event_core.R

/** Base of [EventDetailBottomSheetFragment]: the DI graph sets its members when it first attaches. */
abstract class Hilt_EventDetailBottomSheetFragment : BaseBottomSheetFragment(R.layout.fragment_event_detail_bottom_sheet)
