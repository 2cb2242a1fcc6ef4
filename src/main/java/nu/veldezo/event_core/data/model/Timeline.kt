package nu.veldezo.event_core.data.model

import nu.veldezo.shared.data.model.Pagination

/** An event's timeline: its header, its updates (newest first) and the page they came with. */
data class Timeline(
    val header: List<TimelineHeaderComponent> = emptyList(),
    val updates: List<ListUpdate> = emptyList(),
    val pagination: Pagination? = null
) {
    /** The updates under the name the timeline adapters read them by. */
    val events: List<ListUpdate> get() = updates
}
