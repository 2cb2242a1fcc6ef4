/*
 * A global navigation action to the e-mail validation screen that carries the address as its
 * "email" argument.
 */
package directions

import android.os.Bundle
import androidx.navigation.NavDirections
import nu.veldezo.event_core.R

data class EmailDirections(val email: String) : NavDirections {
    override val actionId: Int get() = R.id.action_global_emailValidationFragment
    override val arguments: Bundle get() = Bundle().apply { putString("email", email) }
}
