package nu.veldezo.event_core.feature.profile.qr

import base.BaseBottomSheetFragment

/** Base of [ProfileQrBottomSheetFragment]: the DI graph sets its members when it first attaches. */
abstract class Hilt_ProfileQrBottomSheetFragment : BaseBottomSheetFragment()
