/*
 * Lists the four actions that can be applied to a tracking session.
 */
package nu.veldezo.location.tracking.logging

enum class TrackingSessionAction {
    START,
    STOP,
    PAUSE,
    RESUME
}
