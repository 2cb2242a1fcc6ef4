/*
 * Converts the pinCode navigation argument to and from a Bundle under the key "pinCode".
 */
package pincode

import android.os.Bundle
import androidx.navigation.NavArgs

data class FollowPinCodeFragmentArgs(val pinCode: String) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("pinCode", this.pinCode)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FollowPinCodeFragmentArgs {
            bundle.setClassLoader(FollowPinCodeFragmentArgs::class.java.classLoader)
            // A missing key and a null value are both rejected, so a built instance always has a
            // PIN string.
            if (!bundle.containsKey("pinCode")) throw IllegalArgumentException("Required argument \"pinCode\" is missing and does not have an android:defaultValue")
            val pinCode: String = bundle.getString("pinCode") ?: throw IllegalArgumentException("Argument \"pinCode\" is marked as non-null but was passed a null value.")
            return FollowPinCodeFragmentArgs(pinCode)
        }
    }
}
