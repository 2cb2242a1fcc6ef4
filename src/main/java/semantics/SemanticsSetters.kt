/*
 * Sets a node's content description, or its accessibility role, which is picked by index from a
 * fixed list.
 */
package semantics

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role

typealias SemanticsScope = SemanticsPropertyReceiver

/** The semantics setters, with the role given by its number. */
object SemanticsSetters {
    /**
     * setRole's number must be 0 to 6 (for example 2 gives Switch); other numbers fail at the list
     * lookup.
     */
    private val roles = listOf(Role.Button, Role.Checkbox, Role.Switch, Role.RadioButton, Role.Tab, Role.Image, Role.DropdownList)

    fun setDescription(receiver: SemanticsScope, description: String) {
        receiver.contentDescription = description
    }

    fun setRole(receiver: SemanticsScope, role: Int) {
        receiver.role = roles[role]
    }
}
