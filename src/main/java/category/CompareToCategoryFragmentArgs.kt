/*
 * Navigation arguments with no values for the compare-to-category screen: toBundle returns an
 * empty bundle, and fromBundle only sets the bundle's class loader.
 */
package category

import android.os.Bundle
import androidx.navigation.NavArgs

class CompareToCategoryFragmentArgs : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CompareToCategoryFragmentArgs {
            bundle.setClassLoader(CompareToCategoryFragmentArgs::class.java.classLoader)
            return CompareToCategoryFragmentArgs()
        }
    }
}
