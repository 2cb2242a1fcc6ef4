// Stand-in for Bugsnag's ConnectivityCompat: the Connectivity (s_2) over ConnectivityManager.
package com.bugsnag.android

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

class ConnectivityCompat(context: Context?, private val onChange: (Boolean) -> Unit) : s_2 {
    private val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?

    override fun M() {
        // Registers the default-network callback on every API level, whereas Bugsnag uses a
        // connectivity broadcast receiver below API 24.
        manager?.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) = onChange(true)
            override fun onLost(network: Network) = onChange(false)
        })
    }

    override fun W(): Boolean = caps()?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true

    override fun j0(): String {
        val caps = caps() ?: return if (manager == null) "unknown" else "none"
        return when {
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ethernet"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "cellular"
            else -> "unknown"
        }
    }

    private fun caps() = manager?.let { m -> m.activeNetwork?.let { m.getNetworkCapabilities(it) } }
}
