/*
 * Navigation arguments for the compare screen, which has none: toBundle gives an empty Bundle, and
 * fromBundle reads nothing from its bundle.
 */
package compare

import android.os.Bundle
import androidx.navigation.NavArgs

class CompareFragmentArgs : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CompareFragmentArgs {
            // Only the class loader is set on the incoming bundle. No keys are read.
            bundle.setClassLoader(CompareFragmentArgs::class.java.classLoader)
            return CompareFragmentArgs()
        }
    }
}
