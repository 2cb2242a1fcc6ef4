package nu.veldezo.event_core.feature.timetable

import base.BaseFragment
import nu.veldezo.event_core.R

/** Base of [TimetableFragment]: the DI graph sets its members when it first attaches. */
abstract class Hilt_TimetableFragment : BaseFragment(R.layout.fragment_timetable)
