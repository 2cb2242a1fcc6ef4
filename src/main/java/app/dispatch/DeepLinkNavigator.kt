/*
 * Finds the NavController for a fragment, and clears a stored deep link from the app's default
 * shared preferences.
 */
package app.dispatch

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

object DeepLinkNavigator {
    @JvmStatic
    fun findNavController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)

    /**
     * from only forwards to findNavController.
     */
    @JvmStatic
    fun from(fragment: Fragment): NavController = findNavController(fragment)

    /** Forgets the Close deep link stored from a link or the clipboard. */
    @JvmStatic
    fun clearDeeplink(context: Context) {
        // The packageName plus "_preferences" file is the default preferences file; apply removes
        // all three keys in one asynchronous write.
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .remove("com.garnoro.close.DEEPLINK_URL")
            .remove("com.garnoro.close.DEEPLINK_TYPE")
            .remove("com.garnoro.close.DEEPLINK_QUERY")
            .apply()
    }
}
