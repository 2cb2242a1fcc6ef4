package collectors

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

/** An edit screen's save status ([kind] names the screen): once saved, the screen closes. */
class SaveStatusCollector(val kind: Int, val fragment: Fragment) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        if (p1 == true) NavHostFragment.findNavController(fragment).navigateUp()
        return Unit
    }
}
