package nu.veldezo.event_core.feature.program

import base.BaseBottomSheetFragment
import nu.veldezo.event_core.R

/** Base of [ProgramBottomSheetFragment]: the DI graph sets its members when it first attaches. */
abstract class Hilt_ProgramBottomSheetFragment : BaseBottomSheetFragment(R.layout.fragment_program_bottom_sheet)
