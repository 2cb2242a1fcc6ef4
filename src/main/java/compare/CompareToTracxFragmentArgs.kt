/*
 * Navigation arguments for the compare-to-Tracx screen, which carries no values. Its bundle round
 * trip is empty in both directions.
 */
package compare

import android.os.Bundle
import androidx.navigation.NavArgs

class CompareToTracxFragmentArgs : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CompareToTracxFragmentArgs {
            // The class loader is set, but no values are read back from the bundle.
            bundle.setClassLoader(CompareToTracxFragmentArgs::class.java.classLoader)
            return CompareToTracxFragmentArgs()
        }
    }
}
