package extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController

object FragmentExtensions {
    @JvmStatic
    fun lazyNavController(fragment: Fragment): Lazy<NavController> = NavigationExtensions.lazyNavController(fragment)

    /** The coroutine scope of the fragment's current view, cancelled when the view goes. */
    @JvmStatic
    fun viewScope(fragment: Fragment): LifecycleCoroutineScope = fragment.viewLifecycleOwner.lifecycleScope
}
