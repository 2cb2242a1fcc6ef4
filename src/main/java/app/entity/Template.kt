/*
 * Holds one value per chat and key; the pair is the primary key.
 */
package app.entity

import androidx.room.Entity

@Entity(tableName = "template", primaryKeys = ["chatId", "key"])
data class Template(
    val chatId: Long,
    val key: String,
    val value: String
)
