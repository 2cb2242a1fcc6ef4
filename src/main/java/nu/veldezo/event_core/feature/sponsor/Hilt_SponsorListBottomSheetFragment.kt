package nu.veldezo.event_core.feature.sponsor

import base.BaseBottomSheetFragment
import nu.veldezo.event_core.R

/** Base of [SponsorListBottomSheetFragment]: the DI graph sets its members when it first attaches. */
abstract class Hilt_SponsorListBottomSheetFragment : BaseBottomSheetFragment(R.layout.fragment_sponsor_list_bottom_sheet)
