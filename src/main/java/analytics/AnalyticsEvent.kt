package analytics

import android.os.Bundle

/** One app analytics event: its name and the parameters it is sent with. */
class AnalyticsEvent(val action: String, val params: AnalyticsSpeedParams = EmptyParams)

/** Parameters of an [AnalyticsEvent]; null values are left out when sent. */
open class AnalyticsSpeedParams(val values: Map<String, String?> = emptyMap()) {
    fun toBundle(): Bundle = Bundle().apply {
        for ((key, value) in values) if (value != null) putString(key, value)
    }
}

object EmptyParams : AnalyticsSpeedParams()

/** A switch the user turned on or off. */
class ToggleState(enabled: Boolean) : AnalyticsSpeedParams(mapOf("enabled" to enabled.toString()))
