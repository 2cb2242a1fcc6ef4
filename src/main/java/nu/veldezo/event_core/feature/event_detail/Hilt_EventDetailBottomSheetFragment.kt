package nu.veldezo.event_core.feature.event_detail

import base.BaseBottomSheetFragment

/** Base of [EventDetailBottomSheetFragment]: the DI graph sets its members when it first attaches. */
abstract class Hilt_EventDetailBottomSheetFragment : BaseBottomSheetFragment()
