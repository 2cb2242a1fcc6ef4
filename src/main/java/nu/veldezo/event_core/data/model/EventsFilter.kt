/*
 * The five choices an events list can be narrowed to.
 */
package nu.veldezo.event_core.data.model

enum class EventsFilter { ALL, LIVE, UPCOMING, PAST, FOLLOWING }
