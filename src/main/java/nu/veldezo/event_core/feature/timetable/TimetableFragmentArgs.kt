/*
 * Converts the timetable screen's required eventId argument to and from a Bundle.
 */
package nu.veldezo.event_core.feature.timetable

import android.os.Bundle
import androidx.navigation.NavArgs

data class TimetableFragmentArgs(val eventId: Long) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("eventId", this.eventId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TimetableFragmentArgs {
            bundle.setClassLoader(TimetableFragmentArgs::class.java.classLoader)
            // Checked first because getLong returns 0 for a missing key, which would otherwise
            // pass silently as an event id.
            if (!bundle.containsKey("eventId")) throw IllegalArgumentException("Required argument \"eventId\" is missing and does not have an android:defaultValue")
            val eventId: Long = bundle.getLong("eventId")
            return TimetableFragmentArgs(eventId)
        }
    }
}
