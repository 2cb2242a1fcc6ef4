/*
 * A sport paired with its count in the explore overview.
 */
package nu.veldezo.event_core.data.model

data class SportCount(val sport: Sport, val count: Int)
