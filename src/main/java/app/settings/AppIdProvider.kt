package app.settings

import com.facebook.FacebookSdk

/** The Facebook application id the SDK was set up with. */
object AppIdProvider {
    @JvmStatic
    fun getId(): String = FacebookSdk.getApplicationId()
}
