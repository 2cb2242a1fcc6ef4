/*
 * Carries the live map's one navigation argument, whether "track me" was asked for, to and from a
 * Bundle under the key trackMeRequested. A bundle without that key reads as false, the same as the
 * default.
 */
package tracking

import android.os.Bundle
import androidx.navigation.NavArgs

data class TrackingMapFragmentArgs(val trackMeRequested: Boolean = false) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("trackMeRequested", this.trackMeRequested)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TrackingMapFragmentArgs {
            bundle.setClassLoader(TrackingMapFragmentArgs::class.java.classLoader)
            val trackMeRequested: Boolean = if (bundle.containsKey("trackMeRequested")) bundle.getBoolean("trackMeRequested") else false
            return TrackingMapFragmentArgs(trackMeRequested)
        }
    }
}
