/*
 * A point of interest with its coordinates; distance is null unless given.
 */
package nu.veldezo.event_core.data.model

data class Poi(
    val name: String,
    val icon: Icon?,
    val description: String,
    val url: String,
    val latitude: Double,
    val longitude: Double,
    val distance: Double? = null
)
