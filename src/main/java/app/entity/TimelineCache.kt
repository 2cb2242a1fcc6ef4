package app.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import nu.veldezo.event_core.data.model.Timeline

/** The current event's timeline, stored whole. */
@Entity(tableName = "timeline")
data class TimelineCache(
    @PrimaryKey val eventId: Long,
    val timeline: Timeline
)
