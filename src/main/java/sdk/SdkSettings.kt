/*
 * Hands out the application context the Facebook SDK holds.
 */
package sdk

import android.content.Context
import com.facebook.FacebookSdk

object SdkSettings {
    @JvmStatic
    fun applicationContext(): Context = FacebookSdk.getApplicationContext()
}
