package delegates

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

/** Lazies of a fragment. */
object FragmentLazies {
    /** The fragment's NavController, looked up on first use. */
    fun create(fragment: Fragment): Lazy<NavController> = lazy { fragment.findNavController() }
}
