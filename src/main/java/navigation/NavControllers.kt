package navigation

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

/** The fragment's NavController, looked up on first use. */
fun Fragment.lazyNavController(): Lazy<NavController> = lazy { findNavController() }

object NavControllers {
    fun lazyNavController(fragment: Fragment): Lazy<NavController> = fragment.lazyNavController()
}

fun navigateTo(navController: NavController, directions: NavDirections) = navController.navigate(directions)

/** The fragment's arguments, read on first use. */
object FragmentLazy {
    fun of(fragment: Fragment) = lazy { fragment.requireArguments() }
}
