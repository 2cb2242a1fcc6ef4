/*
 * A Room row of the invitation table, keyed by id, whose accepted flag defaults to false.
 */
package entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "invitation")
data class InvitationRecord(
    @PrimaryKey val id: Long,
    val chatId: Long? = null,
    val code: String? = null,
    val accepted: Boolean = false
)
