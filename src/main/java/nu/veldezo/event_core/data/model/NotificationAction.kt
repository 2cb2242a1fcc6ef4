package nu.veldezo.event_core.data.model

/** What tapping a notification does; each kind of action implements this. */
interface NotificationAction : java.io.Serializable
