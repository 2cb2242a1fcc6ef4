package app.mapping

import app.event3.GpsTrackingState
import app.event3.RaceParticipantPair
import app.event3.TimingInput
import nu.veldezo.event_core.data.model.Poi
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.RaceState

/** Merged one-argument mappers of the live map's view models; [caseIndex] picks the mapping. */
class ValueMapper(val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? = when (caseIndex) {
        24 -> (o as RaceParticipantPair?)?.participantId
        25 -> (o as RaceParticipantPair?)?.raceId
        26 -> {
            // A finished race offers no tracking any more.
            val (race, state) = o as Pair<*, *>
            if ((race as Race?)?.state == RaceState.AFTER) GpsTrackingState.UNAVAILABLE else state ?: GpsTrackingState.UNAVAILABLE
        }
        27 -> when (val timing = o as TimingInput?) {
            is TimingInput.Countdown -> timing.timeLeft.let {
                "%d:%02d:%02d".format(it.toHours(), it.toMinutesPart(), it.toSecondsPart())
            }
            null -> null
        }
        29 -> {
            // (show panel, points of interest, selected point): the points panel shows while it is
            // wanted, there are points, and none is opened.
            val (show, pois, selected) = o as Triple<*, *, *>
            show == true && !(pois as List<Poi>?).isNullOrEmpty() && selected == null
        }
        else -> throw IllegalArgumentException("ValueMapper case $caseIndex")
    }
}
