/*
 * Carries the share screen's one optional navigation argument, the timeline source, to and from a
 * Bundle.
 */
package nu.veldezo.event_core.feature.share_result

import android.os.Bundle
import androidx.navigation.NavArgs

data class ShareResultFragmentArgs(val timelineSource: String? = null) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("timelineSource", this.timelineSource)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShareResultFragmentArgs {
            bundle.setClassLoader(ShareResultFragmentArgs::class.java.classLoader)
            // A missing key yields null rather than an error, matching the property's null
            // default; a key stored with a null value also reads back as null.
            val timelineSource: String? = if (bundle.containsKey("timelineSource")) bundle.getString("timelineSource") else null
            return ShareResultFragmentArgs(timelineSource)
        }
    }
}
