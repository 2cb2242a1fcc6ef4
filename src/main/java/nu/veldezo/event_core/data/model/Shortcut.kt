/*
 * A stored shortcut keyed by id in the shortcut table; buttonText shows its action, or an empty
 * string when there is none.
 */
package nu.veldezo.event_core.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey
@Entity(tableName = "shortcut")
data class Shortcut(
    @PrimaryKey val id: Long,
    val title: String,
    val description: String? = null,
    val icon: Icon? = null,
    val url: String? = null,
    val action: String? = null
) {
    /** The label of the shortcut's action button. */
    val buttonText: String get() = action.orEmpty()
}
