/*
 * Pairs a country string with an integer count.
 */
package nu.veldezo.event_core.data.model

data class CountryCount(val country: String, val count: Int)
