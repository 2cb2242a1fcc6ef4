/*
 * A titled group of event categories, empty unless some are given.
 */
package nu.veldezo.event_core.data.model

data class EventCategoryCollection(val id: Long, val title: String, val categories: List<EventCategory> = emptyList())
