/*
 * A Room row of the publisher table, holding an id key and an optional name and image URL.
 */
package entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "publisher")
data class PublisherRecord(
    @PrimaryKey val id: Long,
    val name: String? = null,
    val imageUrl: String? = null
)
