/*
 * Holds per-user analytics parameters and the shared date and time formatters, which
 * AnalyticsParams clones on each call.
 */
package analytics

import com.google.android.gms.measurement.internal.a_2
import java.text.SimpleDateFormat
import java.util.Locale
import jb.UserProfile

class UserAnalytics {
    @JvmField
    val params = a_2(9)

    fun addPhoneCountryCode(userProfile: UserProfile?) {
        // Adds nothing when the profile or phone number is null or is not a plain integer: "44"
        // adds 44, but "44 20" adds nothing.
        params.t(userProfile?.phoneNumber?.toIntOrNull() ?: return, "phoneNumberCountryCode", "phone_number_country_code")
    }

    companion object {
        @JvmField
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        @JvmField
        val timeFormat = SimpleDateFormat("HH:mm", Locale.US)
    }
}
