package helpers

import androidx.navigation.NavController

object NavigationHelper {
    /** Navigates to the destination or action [id]. */
    fun navigate(id: Int, navController: NavController) = navController.navigate(id)
}
