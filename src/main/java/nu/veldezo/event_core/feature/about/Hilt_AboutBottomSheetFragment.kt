package nu.veldezo.event_core.feature.about

import base.BaseBottomSheetFragment

/** Base of [AboutBottomSheetFragment]: the DI graph sets its members when it first attaches. */
abstract class Hilt_AboutBottomSheetFragment : BaseBottomSheetFragment()
