package app.event3

import nu.veldezo.event_core.data.model.LivePassing
import nu.veldezo.event_core.data.model.TimingLoop

/** What the live map draws for the selected race: its routes, timing loops and live passings. */
data class RaceData(
    val routes: List<String>,
    val loops: List<TimingLoop>,
    val passings: List<LivePassing>
)
