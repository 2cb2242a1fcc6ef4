package model

/** The tracking status of a participant on the course (followed live by its passings). */
typealias RunningStatus = tracking.LiveTracking
