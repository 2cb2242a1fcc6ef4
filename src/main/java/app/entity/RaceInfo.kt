package app.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** Extra texts of a race (description, rules). */
@Entity(tableName = "race_info")
data class RaceInfo(
    @PrimaryKey val raceId: Long,
    val description: String? = null,
    val rules: String? = null
)
