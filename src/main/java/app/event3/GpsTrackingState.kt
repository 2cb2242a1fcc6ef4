package app.event3

/** Whether the own participant can share their position in the selected race, and whether they do. */
enum class GpsTrackingState {
    /** No participant or race selected, or the race has no GPS tracking. */
    UNAVAILABLE,
    READY,
    TRACKING,
}
