package entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The name of an event type in one language. The row id stays out of equals, so a synced
 * translation equals the stored one when its content is the same.
 */
@Entity(tableName = "event_type_translation")
data class EventTypeTranslation(
    val eventTypeId: Long,
    val languageCode: String,
    val name: String
) {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0

    /** The translated name. */
    val translation: String get() = name
}
