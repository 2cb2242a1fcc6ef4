/*
 * Carries the selfie id as a Long in a Bundle under the key "selfieId"; toBundle and fromBundle
 * use the same key.
 */
package nu.veldezo.event_core.feature.selfie_action

import android.os.Bundle
import androidx.navigation.NavArgs

data class SelfieActionBottomSheetFragmentArgs(val selfieId: Long) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("selfieId", this.selfieId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelfieActionBottomSheetFragmentArgs {
            bundle.setClassLoader(SelfieActionBottomSheetFragmentArgs::class.java.classLoader)
            // The id has no default value, so a bundle without the key is rejected instead of
            // reading 0.
            if (!bundle.containsKey("selfieId")) throw IllegalArgumentException("Required argument \"selfieId\" is missing and does not have an android:defaultValue")
            val selfieId: Long = bundle.getLong("selfieId")
            return SelfieActionBottomSheetFragmentArgs(selfieId)
        }
    }
}
