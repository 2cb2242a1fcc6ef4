package app.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** The splits of one participant, stored whole (as JSON through the type converters). */
@Entity(tableName = "participant_splits")
data class ParticipantSplitsCache(
    @PrimaryKey val participantId: Long,
    val splits: List<Any?>
)
