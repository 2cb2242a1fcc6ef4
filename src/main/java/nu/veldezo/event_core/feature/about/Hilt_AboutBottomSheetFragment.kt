package nu.veldezo.event_core.feature.about

import base.BaseBottomSheetFragment
import nu.veldezo.event_core.R

/** Base of [AboutBottomSheetFragment]: the DI graph sets its members when it first attaches. */
abstract class Hilt_AboutBottomSheetFragment : BaseBottomSheetFragment(R.layout.fragment_about_bottom_sheet)
