package nu.veldezo.event_core.feature.program

import base.BaseBottomSheetFragment

/** Base of [ProgramBottomSheetFragment]: the DI graph sets its members when it first attaches. */
abstract class Hilt_ProgramBottomSheetFragment : BaseBottomSheetFragment()
