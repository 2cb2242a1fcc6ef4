/*
 * Carries the start-number sheet's required startNumber argument through a Bundle under the key
 * "startNumber". The value itself may be null, but reading a bundle that lacks the key throws.
 */
package qf

import android.os.Bundle
import androidx.navigation.NavArgs

data class ProfileStartNumberBottomSheetFragmentArgs(val startNumber: String?) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("startNumber", this.startNumber)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProfileStartNumberBottomSheetFragmentArgs {
            bundle.setClassLoader(ProfileStartNumberBottomSheetFragmentArgs::class.java.classLoader)
            // Only the key's presence is checked: a bundle that holds startNumber as null passes
            // and yields null.
            if (!bundle.containsKey("startNumber")) throw IllegalArgumentException("Required argument \"startNumber\" is missing and does not have an android:defaultValue")
            val startNumber: String? = bundle.getString("startNumber")
            return ProfileStartNumberBottomSheetFragmentArgs(startNumber)
        }
    }
}
