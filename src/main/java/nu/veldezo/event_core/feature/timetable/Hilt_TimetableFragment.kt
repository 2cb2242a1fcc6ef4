package nu.veldezo.event_core.feature.timetable

import base.BaseFragment

/** Base of [TimetableFragment]: the DI graph sets its members when it first attaches. */
abstract class Hilt_TimetableFragment : BaseFragment()
