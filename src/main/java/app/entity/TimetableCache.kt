package app.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** The timetable of one participation, stored whole (as JSON through the type converters). */
@Entity(tableName = "timetable")
data class TimetableCache(
    @PrimaryKey val participationId: Long,
    val entries: List<Any?>
)
