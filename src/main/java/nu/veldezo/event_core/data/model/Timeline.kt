package nu.veldezo.event_core.data.model

import nu.veldezo.shared.data.model.Pagination

/** An event's timeline: its header, its items (newest first) and the page they came with. */
data class Timeline(
    val header: List<TimelineHeaderComponent> = emptyList(),
    val items: List<ListUpdate> = emptyList(),
    val pagination: Pagination? = null
) {
    /** The items under the names the timeline readers use. */
    val updates: List<ListUpdate> get() = items
    val events: List<ListUpdate> get() = items
}
