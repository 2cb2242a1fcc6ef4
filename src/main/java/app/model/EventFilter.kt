package app.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import nu.veldezo.event_core.data.model.Sport

/** The user's event filter, kept as the one row of its table: a search text and the sports shown. */
@Entity(tableName = "event_filter")
data class EventFilter(
    @PrimaryKey val id: Int = 0,
    val query: String? = null,
    val sports: List<Sport> = emptyList(),
)
