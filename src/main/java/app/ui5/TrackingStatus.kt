package app.ui5

/** Whether a participant is tracked live now, waits for the start, or is not tracked. */
enum class TrackingStatus { ACTIVE, SCHEDULED, INACTIVE }
