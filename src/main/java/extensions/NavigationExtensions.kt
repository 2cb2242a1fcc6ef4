package extensions

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

object NavigationExtensions {
    /** The fragment's NavController, looked up on first use. */
    @JvmStatic
    fun lazyNavController(fragment: Fragment): Lazy<NavController> = lazy { NavHostFragment.findNavController(fragment) }
}
