package nu.veldezo.event_core.feature.shortcut

import base.BaseBottomSheetFragment

/** Base of [ShortcutDetailBottomSheetFragment]: the DI graph sets its members when it first attaches. */
abstract class Hilt_ShortcutDetailBottomSheetFragment : BaseBottomSheetFragment()
