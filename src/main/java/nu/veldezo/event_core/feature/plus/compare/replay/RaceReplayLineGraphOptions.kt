/*
 * Lists the two line-graph choices, Speed and Pace, each carrying an Int value.
 */
package nu.veldezo.event_core.feature.plus.compare.replay

enum class RaceReplayLineGraphOptions(val stringRes: Int) {
    Speed(2132018454),
    Pace(2132018037);
}
