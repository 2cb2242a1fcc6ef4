/*
 * Turns one Participant and its calculated progress into the strings and the progress fraction
 * that a participant card shows.
 */
package app.format

import android.content.Context
import java.util.Locale
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.RaceState

/** A participant card's texts at one moment: distance and time labels, progress, the last passing time and the race state. */
class ParticipantFormatter(val participant: Participant) {
    /**
     * Progress is computed once here, so the time label and the fraction keep this moment's
     * values.
     */
    private val progress = participant.calculateProgress()

    /**
     * context is not read. With no locale the default is used, so 12345.0 m gives "12.3 km".
     */
    fun distanceLabel(context: Context, locale: Locale?, distance: Double): String =
        String.format(locale ?: Locale.getDefault(), "%.1f km", distance / 1000.0)

    fun timeLabel(context: Context, locale: Locale?): String = progress.getTimeString(context, locale)

    fun progress(): Float = progress.fraction()

    fun lastTime(): String = participant.displayTime()

    fun statusLabel(context: Context): String = context.getString(
        when (participant.state.raceState) {
            RaceState.BEFORE -> R.string.tracking_state_before
            // Any other state shows the after label.
            RaceState.DURING -> R.string.tracking_state_during
            else -> R.string.tracking_state_after
        }
    )
}
