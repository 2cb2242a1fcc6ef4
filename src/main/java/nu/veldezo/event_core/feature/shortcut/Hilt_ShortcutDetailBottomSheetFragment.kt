package nu.veldezo.event_core.feature.shortcut

import base.BaseBottomSheetFragment
import nu.veldezo.event_core.R

/** Base of [ShortcutDetailBottomSheetFragment]: the DI graph sets its members when it first attaches. */
abstract class Hilt_ShortcutDetailBottomSheetFragment : BaseBottomSheetFragment(R.layout.fragment_shortcut_detail_bottom_sheet)
