package app.event2

import nu.veldezo.event_core.feature.timeline.TimelineFragment

/** An action of the event home; kind 9 closes the welcome sheet. */
class TimelineCallback(val fragment: TimelineFragment, val kind: Int) : () -> Unit {
    override fun invoke() {
        fragment.welcomeDialog?.dismiss()
    }
}
