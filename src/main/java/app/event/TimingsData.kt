/*
 * One data row for TimingsTable, shown as split, time and pace cells.
 */
package app.event

data class TimingsData(
    val split: String,
    val time: String,
    val pace: String
) : ShowService()
