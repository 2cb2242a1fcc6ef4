package nu.veldezo.event_core.feature.profile.qr

import base.BaseBottomSheetFragment
import nu.veldezo.event_core.R

/** Base of [ProfileQrBottomSheetFragment]: the DI graph sets its members when it first attaches. */
abstract class Hilt_ProfileQrBottomSheetFragment : BaseBottomSheetFragment(R.layout.fragment_profile_qr_bottom_sheet)
