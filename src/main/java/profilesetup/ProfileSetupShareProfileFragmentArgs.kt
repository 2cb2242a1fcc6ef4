/*
 * Carries the share-profile screen's one navigation argument, isOnboarding, into and out of a
 * Bundle under the key "isOnboarding". A bundle without that key reads as false, the same as the
 * constructor's default.
 */
package profilesetup

import android.os.Bundle
import androidx.navigation.NavArgs

data class ProfileSetupShareProfileFragmentArgs(val isOnboarding: Boolean = false) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isOnboarding", this.isOnboarding)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProfileSetupShareProfileFragmentArgs {
            bundle.setClassLoader(ProfileSetupShareProfileFragmentArgs::class.java.classLoader)
            val isOnboarding: Boolean = if (bundle.containsKey("isOnboarding")) bundle.getBoolean("isOnboarding") else false
            return ProfileSetupShareProfileFragmentArgs(isOnboarding)
        }
    }
}
