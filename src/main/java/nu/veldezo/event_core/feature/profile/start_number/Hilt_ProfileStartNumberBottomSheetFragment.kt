package nu.veldezo.event_core.feature.profile.start_number

import base.BaseBottomSheetFragment

/** Base of [ProfileStartNumberBottomSheetFragment]: the DI graph sets its members when it first attaches. */
abstract class Hilt_ProfileStartNumberBottomSheetFragment : BaseBottomSheetFragment(nu.veldezo.event_core.R.layout.fragment_profile_start_number_bottom_sheet)
