/*
 * Two line graph modes for comparison: speed or pace.
 */
package nu.veldezo.event_core.feature.plus.compare

enum class LineGraphOptions {
    Speed,
    Pace
}
