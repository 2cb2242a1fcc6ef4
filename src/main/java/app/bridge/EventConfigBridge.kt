package app.bridge

/**
 * Hands the event screens the app's event configuration: the event they open and whether the
 * app runs as a single-event app. EventViewModel receives it with its repositories; the values it
 * gives come from the stored settings of the event module.
 */
class EventConfigBridge {
    /** The event the app opens on. */
    fun currentEventId(): Long = nu.veldezo.event_core.util.AppColors.currentEventId()
}
