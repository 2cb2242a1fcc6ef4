package app.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** When an event's shortcuts were last loaded. */
@Entity(tableName = "shortcut_meta")
data class ShortcutMeta(
    @PrimaryKey val eventId: Long,
    val updatedAt: Long
)
