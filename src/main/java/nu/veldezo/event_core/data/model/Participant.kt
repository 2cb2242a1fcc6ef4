package nu.veldezo.event_core.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import java.time.Duration
import java.time.ZonedDateTime

@Entity(tableName = "participant")
data class Participant(
    @PrimaryKey val id: Long,
    @Json(name = "race_id") val raceId: Long,
    @Json(name = "event_id") val eventId: Long? = null,
    @Json(name = "start_number") val startNumber: String? = null,
    val name: String? = null,
    @Json(name = "first_name") val givenName: String? = null,
    @Json(name = "last_name") val familyName: String? = null,
    val state: ParticipantState = ParticipantState.BEFORE,
    val race: Race? = null,
    val profile: ParticipantProfile? = null,
    @Json(name = "start_time") val startTime: ZonedDateTime? = null,
    @Json(name = "actual_start_time") val actualStartTime: ZonedDateTime? = null,
    @Json(name = "finish_time") val finishTime: ZonedDateTime? = null,
    val distance: Double = 0.0,
    @Json(name = "show_disclaimer") val showDisclaimer: Boolean = false,
    val visible: Boolean? = null,
    val hidden: Boolean = false,
    @Json(name = "hide_details") val hideDetails: Boolean = false,
    val note: String? = null,
    @Json(name = "m2m_token") val m2mToken: String? = null,
    @Json(name = "last_passing") val lastPassing: LastPassing? = null,
    @Json(name = "event") val participantEvent: Event? = null,
    /** The official result (finish time text), null while there is none. */
    val result: String? = null,
    /** The number of days a multi-day participant has results for; null for single-day races. */
    val days: Int? = null,
    /** Set for the participants the user follows (stored only). */
    val followed: Boolean = false
) {
    val bib: String? get() = startNumber

    @get:androidx.room.Ignore val isHidden: Boolean get() = hidden

    /** The same state under the name the timeline rows read it by. */
    val status: ParticipantState get() = state

    fun firstName(): String = givenName ?: name?.substringBefore(' ').orEmpty()

    fun lastName(): String = familyName ?: name?.substringAfter(' ', "").orEmpty()

    fun displayName(): String =
        name ?: listOfNotNull(givenName, familyName).joinToString(" ").ifEmpty { startNumber.orEmpty() }

    fun initials(): String =
        listOf(firstName(), lastName()).mapNotNull { it.firstOrNull()?.uppercaseChar() }.joinToString("")

    /** The line under the name: race and start number. */
    fun details(): String = displaySubtitle()

    /** The last known position during the race, e.g. "12.5 km". */
    fun statusText(): String = lastPassing?.let { "%.1f km".format(it.distance / 1000.0) } ?: ""

    fun displayNumber(): String = startNumber.orEmpty()

    fun displaySubtitle(): String = listOfNotNull(race?.name, startNumber?.let { "#$it" }).joinToString(" · ")

    /** Time since the participant's start (the actual start when known), zero before it. */
    fun elapsed(now: ZonedDateTime = ZonedDateTime.now()): Duration {
        val start = actualStartTime ?: startTime ?: return Duration.ZERO
        val end = finishTime ?: now
        return if (end.isBefore(start)) Duration.ZERO else Duration.between(start, end)
    }

    fun displayTime(): String {
        val d = lastPassing?.duration ?: elapsed()
        val s = d.seconds
        return "%d:%02d:%02d".format(s / 3600, (s % 3600) / 60, s % 60)
    }

    /**
     * Progress now: the distance of the last passing (the whole distance once finished) out of the
     * race distance, and the time since the start.
     */
    fun progress(): app.ui5.ParticipantProgress {
        val total = race?.distance?.takeIf { it > 0.0 } ?: distance
        val covered = if (finishTime != null) total else lastPassing?.distance ?: 0.0
        return app.ui5.ParticipantProgress(covered, total, elapsed().seconds)
    }

    fun calculateProgress(): app.ui5.ParticipantProgress = progress()

    fun currentProgress(): app.ui5.ParticipantProgress = progress()

    fun refresh(): app.ui5.ParticipantProgress = progress()

    companion object {
        /** The participant's progress with its time counted from [start]; [defaults] is the unused default-argument mask. */
        fun getProgress(participant: Participant, start: ZonedDateTime?, defaults: Int): app.ui5.ParticipantProgress {
            val end = participant.finishTime ?: ZonedDateTime.now()
            val seconds = if (start == null || end.isBefore(start)) 0L else Duration.between(start, end).seconds
            return participant.progress().copy(elapsedSeconds = seconds)
        }
    }

    /** What the live-tracking status shows: nothing once hidden or finished, the start time before it. */
    fun trackingStatus(): status.TrackingStatus = when {
        hidden || state.raceState == RaceState.AFTER -> tracking.PulsarIconPage
        state.raceState == RaceState.BEFORE -> tracking.ScheduledStatus
        else -> tracking.LiveTracking
    }

    /** The live map marker's label: the start number, else the initials. */
    fun markerLabel(): String = startNumber ?: initials()

    /** The time since the last passing (zero without one). */
    fun lastPassingGap(now: ZonedDateTime = ZonedDateTime.now()): Duration =
        lastPassing?.let { Duration.between(it.timestamp, now) } ?: Duration.ZERO

    /** What the share card exports of this participant: its result, without a selfie. */
    fun toExportInfo(): shareresult.ShareResult = shareresult.ShareResult(this, null)
}
