// Stand-in for the Close Channel SDK's CloseChannelConfig (the SDK is not served): where its services connect.
package com.thecloseapp.close.channel.sdk

import android.content.Context
import android.content.pm.PackageManager

class CloseChannelConfig(@JvmField val socket_base_url: String) {
    companion object {
        /** Read from the application's manifest meta-data; empty when the app sets none. */
        @JvmStatic
        fun from(context: Context): CloseChannelConfig {
            val meta = try {
                context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
            } catch (e: PackageManager.NameNotFoundException) {
                null
            }
            return CloseChannelConfig(meta?.getString("com.thecloseapp.close.channel.sdk.SOCKET_BASE_URL").orEmpty())
        }
    }
}
