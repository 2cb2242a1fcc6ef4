package version

/** A participant's live-tracking status, as the blinking indicator names it. */
typealias Flow = status.TrackingStatus
