// Stand-in for Bugsnag's SystemBroadcastReceiver: c maps the system broadcasts it listens for to breadcrumb names.
package com.bugsnag.android

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class SystemBroadcastReceiver(private val client: o_2) : BroadcastReceiver() {
    @JvmField
    val c: Map<String, String> = mapOf(
        Intent.ACTION_SCREEN_OFF to "Screen off",
        Intent.ACTION_SCREEN_ON to "Screen on",
        Intent.ACTION_AIRPLANE_MODE_CHANGED to "Airplane mode changed",
        Intent.ACTION_BATTERY_LOW to "Battery low",
        Intent.ACTION_CONFIGURATION_CHANGED to "Configuration changed",
    )

    override fun onReceive(context: Context, intent: Intent) {
        c[intent.action]?.let { client.leaveBreadcrumb(it) }
    }
}
