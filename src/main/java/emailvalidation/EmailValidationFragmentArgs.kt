/*
 * Writes the e-mail validation screen's one required "email" argument into a Bundle and reads it
 * back.
 */
package emailvalidation

import android.os.Bundle
import androidx.navigation.NavArgs

data class EmailValidationFragmentArgs(val email: String) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("email", this.email)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EmailValidationFragmentArgs {
            bundle.setClassLoader(EmailValidationFragmentArgs::class.java.classLoader)
            // A missing key and a null value each throw IllegalArgumentException, so an args
            // object always holds an address.
            if (!bundle.containsKey("email")) throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
            val email: String = bundle.getString("email") ?: throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
            return EmailValidationFragmentArgs(email)
        }
    }
}
