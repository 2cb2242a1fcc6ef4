/*
 * A navigation argument class with no arguments: it writes an empty bundle and reads nothing back
 * from one.
 */
package favourites

import android.os.Bundle
import androidx.navigation.NavArgs

/** The arguments of the compare-to-my-favourites screen (Safe Args): none. */
class FavouritesSharedViewModel : NavArgs {
    fun toBundle(): Bundle = Bundle()

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FavouritesSharedViewModel {
            // Sets the bundle's class loader before the instance is made, although nothing is read
            // from the bundle afterwards.
            bundle.setClassLoader(FavouritesSharedViewModel::class.java.classLoader)
            return FavouritesSharedViewModel()
        }
    }
}
