package nu.veldezo.event_core.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import nu.veldezo.event_core.global.Feature
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

@Entity(tableName = "event")
data class Event(
    @PrimaryKey val id: Long,
    val name: String,
    val location: String? = null,
    val country: String? = null,
    @Json(name = "start_date") val startDate: ZonedDateTime? = null,
    @Json(name = "end_date") val endDate: ZonedDateTime? = null,
    val sports: List<Sport> = emptyList(),
    @Json(name = "is_live") val isLive: Boolean = false,
    @Json(name = "logo_url") val logoUrl: String? = null,
    @Json(name = "image_url") val imageUrl: String? = null,
    @Json(name = "show_disclaimer") val showDisclaimer: Boolean = false,
    @Json(name = "close_channel") val closeChannel: String? = null,
    val features: List<Feature> = emptyList(),
    val settings: EventSettings? = null,
    @Json(name = "hide_nationality") val hideNationality: Boolean = false,
    val participants: List<Participant> = emptyList(),
    val latitude: Double? = null,
    val longitude: Double? = null
) {
    /** The start date (and the end date when the event spans more days) in the device's style. */
    val formattedDate: String
        get() {
            val f = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)
            val start = startDate ?: return ""
            val end = endDate
            return if (end == null || end.toLocalDate() == start.toLocalDate()) start.format(f)
            else "${start.format(f)} - ${end.format(f)}"
        }

    /** The id a selection hands on (the event's own id). */
    val returnedId: Long get() = id

    /** Set by the backend while the event's results are not in yet. */
    @Json(name = "results_missing") var isResultsMissing: Boolean = false
}
