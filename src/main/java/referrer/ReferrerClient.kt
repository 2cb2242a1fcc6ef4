/*
 * Reads the Play install referrer and repacks its three values into a Bundle under fixed keys.
 */
package referrer

import android.os.Bundle
import android.os.RemoteException
import com.android.installreferrer.api.InstallReferrerClient

/** The Play install-referrer client; its details hand back the referrer service's bundle as field a. */
class ReferrerClient(private val client: InstallReferrerClient) {
    /**
     * Both values and failures reach the caller only through this holder's bundle.
     */
    class Details(@JvmField val a: Bundle)

    /**
     * The annotation exposes the checked RemoteException to Java callers.
     */
    @Throws(RemoteException::class)
    fun installReferrer(): Details {
        /**
         * This fetches the details from the connected referrer service and can throw
         * RemoteException.
         */
        val details = client.installReferrer
        return Details(Bundle().apply {
            putString("install_referrer", details.installReferrer)
            putLong("referrer_click_timestamp_seconds", details.referrerClickTimestampSeconds)
            putLong("install_begin_timestamp_seconds", details.installBeginTimestampSeconds)
        })
    }

    /**
     * This closes the connection to the referrer service.
     */
    fun endConnection() = client.endConnection()
}
