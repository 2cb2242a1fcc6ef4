package app.dashboard2

import app.bridge.EventConfigBridge
import app.repository.EventRepository

/** Refreshes the event the app's configuration names. */
class EventRefreshCoordinator(val eventRepository: EventRepository, val eventConfigBridge: EventConfigBridge)
