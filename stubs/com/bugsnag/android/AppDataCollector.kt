// Stand-in for Bugsnag's AppDataCollector: b = config, h = binary arch, f_2 = package, k = release stage, l = version name.
package com.bugsnag.android

import android.content.Context
import android.os.Build

class AppDataCollector(context: Context?, @JvmField val b: r_2) {
    @JvmField
    val h: String? = Build.SUPPORTED_ABIS.firstOrNull()
    @JvmField
    val f_2: String? = context?.packageName
    @JvmField
    val k: String = if (context != null && context.applicationInfo.flags and android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE != 0) "development" else "production"
    @JvmField
    val l: String? = context?.let {
        try {
            it.packageManager.getPackageInfo(it.packageName, 0).versionName
        } catch (e: Exception) {
            null
        }
    }
}
