package app.event3

import nu.veldezo.shared.data.model.NetworkError

/** A request to a GPS tracker of [GpsTrackingViewModel]: where a failed call's error goes. */
class TrackingRequest(val onError: (NetworkError) -> Unit)
