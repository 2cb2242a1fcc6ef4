/*
 * One Room row per participant holding its multi-sport stats list, which Room stores through a
 * type converter.
 */
package app.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import nu.veldezo.event_core.data.model.MultiSportStatsItem

@Entity(tableName = "participant_multi_sport_stats")
data class ParticipantMultiSportStats(
    @PrimaryKey val participantId: Long,
    val items: List<MultiSportStatsItem>
)
