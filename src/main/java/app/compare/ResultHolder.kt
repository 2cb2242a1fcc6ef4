package app.compare

import nu.veldezo.event_core.data.model.Participant

/** The participants of a comparison, each with the value it is compared on. */
class ResultHolder(val items: List<Entry>) {
    class Entry(val participant: Participant, val laps: Float)
}
