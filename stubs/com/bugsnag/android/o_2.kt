// Stand-in for Bugsnag's Client (R8 name o): keeps and logs the errors and breadcrumbs it is given; nothing is sent.
package com.bugsnag.android

import android.content.Context
import android.util.Log
import java.util.Date

class o_2(context: Context?, @JvmField val config: r_2) {
    @JvmField
    val i: Context? = context?.applicationContext ?: context
    @JvmField
    val q = h0_2()
    @JvmField
    val g = UserState(q)
    @JvmField
    val v = Notifier()
    @JvmField
    val k = AppDataCollector(i, config)
    @JvmField
    val j = DeviceDataCollector()
    @JvmField
    val r: s_2 = ConnectivityCompat(i) { leaveBreadcrumb(if (it) "Connectivity change: connected" else "Connectivity change: none") }
    @JvmField
    val p = SystemBroadcastReceiver(this)
    @JvmField
    val sessionTracker = SessionTracker(config, this, u0_2(config, q), q)

    @JvmField
    val breadcrumbs = ArrayDeque<Pair<Date, String>>()
    @JvmField
    val errors = mutableListOf<Throwable>()

    fun appData() = f(k.h, k.f_2, k.k, k.l, null, config.buildUuid, config.appType, config.versionCode)

    fun leaveBreadcrumb(message: String) = synchronized(breadcrumbs) {
        breadcrumbs.addLast(Date() to message)
        if (breadcrumbs.size > 100) breadcrumbs.removeFirst()
    }

    /** Keeps and logs [exception] unless [onError] returns false for it. */
    fun notify(exception: Throwable, onError: ((Throwable) -> Boolean)?) {
        if (onError != null && !onError(exception)) return
        synchronized(errors) { errors += exception }
        Log.w("Bugsnag", "Error reported (user ${g.a?.id})", exception)
    }
}
