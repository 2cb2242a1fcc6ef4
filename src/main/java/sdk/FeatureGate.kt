package sdk

import com.facebook.FacebookSdk

/** Whether the Facebook SDK features may run: only once the SDK is initialized; [load] reads that state. */
object FeatureGate {
    enum class Status {
        ENABLED,
        DISABLED;

        fun isEnabled() = this == ENABLED
    }

    @Volatile
    @JvmStatic
    var status = Status.DISABLED

    @JvmStatic
    fun load() {
        status = if (FacebookSdk.isInitialized()) Status.ENABLED else Status.DISABLED
    }
}
