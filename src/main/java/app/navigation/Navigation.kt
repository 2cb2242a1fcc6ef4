package app.navigation

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDirections

/** Navigates only when the current destination knows the action, so a repeated tap is ignored. */
fun NavController.navigateSafe(directions: NavDirections) {
    val destination = currentDestination ?: return
    if (destination.getAction(directions.actionId) != null) navigate(directions)
}

/** A destination-changed listener that ignores the destination's arguments. */
fun interface DestinationListener : NavController.OnDestinationChangedListener {
    fun onDestinationChanged(controller: NavController, destination: NavDestination)

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) =
        onDestinationChanged(controller, destination)
}
