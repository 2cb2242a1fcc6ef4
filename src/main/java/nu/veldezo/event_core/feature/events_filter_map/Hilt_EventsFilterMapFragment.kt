package nu.veldezo.event_core.feature.events_filter_map

import base.BaseFragment
import nu.veldezo.event_core.R

/** Base of [EventsFilterMapFragment]: the DI graph sets its members when it first attaches. */
abstract class Hilt_EventsFilterMapFragment : BaseFragment(R.layout.fragment_events_filter_map)
