package app.event2

import nu.veldezo.event_core.data.model.TimelineHeaderComponent

/** Receives taps on the timeline header's items. */
fun interface TimelineEventHandler {
    operator fun invoke(item: TimelineHeaderComponent)

    fun onButtonClick(item: TimelineHeaderComponent) = invoke(item)
}
