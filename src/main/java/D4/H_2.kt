package D4

import com.facebook.FacebookSdk

/** FacebookSdk under its R8 name: c() = automatic app event logging is on (false until the SDK is initialized). */
object H_2 {
    @JvmStatic
    fun c(): Boolean = FacebookSdk.isInitialized() && FacebookSdk.getAutoLogAppEventsEnabled()
}
