package E4

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

/** R8-merged holder: [t] the app's default shared preferences. */
object n_2 {
    @JvmStatic
    @Suppress("DEPRECATION")
    fun t(context: Context): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
}
