package nu.veldezo.event_core.feature.tracking

import base.BaseFragment
import nu.veldezo.event_core.R

/** Base of [TrackingMapFragment]: the DI graph sets its members when it first attaches. */
abstract class Hilt_TrackingMapFragment : BaseFragment(R.layout.fragment_tracking_map)
