// Stand-in for Bugsnag's DeviceDataCollector: b() gives the device data a session is stamped with.
package com.bugsnag.android

import android.os.Build
import java.util.Locale

class DeviceDataCollector {
    fun b(): Map<String, Any?> = linkedMapOf(
        "manufacturer" to Build.MANUFACTURER,
        "model" to Build.MODEL,
        "osName" to "android",
        "osVersion" to Build.VERSION.RELEASE,
        "apiLevel" to Build.VERSION.SDK_INT,
        "locale" to Locale.getDefault().toString(),
    )
}
