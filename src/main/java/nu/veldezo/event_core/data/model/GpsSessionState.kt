/*
 * A GPS session's state, as one of three singleton objects: idle, started or stopped.
 */
package nu.veldezo.event_core.data.model

sealed class GpsSessionState {
    object Idle : GpsSessionState()
    object Started : GpsSessionState()
    object Stopped : GpsSessionState()
}
