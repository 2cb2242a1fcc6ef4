package nu.veldezo.event_core.feature.events_search

import base.BaseFragment
import nu.veldezo.event_core.R

/** Base of [SearchEventsFragment]: the DI graph sets its members when it first attaches. */
abstract class Hilt_SearchEventsFragment : BaseFragment(R.layout.fragment_search_events)
