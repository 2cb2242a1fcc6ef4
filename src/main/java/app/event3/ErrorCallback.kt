package app.event3

import nu.veldezo.shared.data.model.NetworkError

/** Told about a failed request. */
typealias ErrorCallback = (NetworkError) -> Unit
