package nu.veldezo.event_core.feature.sponsor

import base.BaseBottomSheetFragment

/** Base of [SponsorListBottomSheetFragment]: the DI graph sets its members when it first attaches. */
abstract class Hilt_SponsorListBottomSheetFragment : BaseBottomSheetFragment()
