package nu.veldezo.event_core.feature.events_filter_map

import base.BaseFragment

/** Base of [EventsFilterMapFragment]: the DI graph sets its members when it first attaches. */
abstract class Hilt_EventsFilterMapFragment : BaseFragment()
