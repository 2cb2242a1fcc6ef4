package app.navigation

import android.os.Bundle
import androidx.navigation.NavDirections

/** An action of the graph that carries no arguments. */
data class ActionDirections(override val actionId: Int) : NavDirections {
    override val arguments: Bundle get() = Bundle()
}
