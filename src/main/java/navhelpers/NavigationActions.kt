package navhelpers

import androidx.navigation.NavController

/** Navigation by destination or action id. */
object NavigationActions {
    fun navigate(id: Int, navController: NavController) = navController.navigate(id)
}
