package navigation

import androidx.navigation.NavController
import androidx.navigation.NavDirections

object ParticipantNavigation {
    fun navigate(navController: NavController, directions: NavDirections) = navController.navigate(directions)
}
