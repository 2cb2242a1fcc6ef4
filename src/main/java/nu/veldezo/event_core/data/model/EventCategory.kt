/*
 * An event category with its id, name and events, none by default.
 */
package nu.veldezo.event_core.data.model

data class EventCategory(val id: Long, val name: String, val events: List<Event> = emptyList())
