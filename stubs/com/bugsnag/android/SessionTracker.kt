// Stand-in for Bugsnag's SessionTracker: c = config, e = client, f_2 = store, i = logger; sessions are delivered to the log.
package com.bugsnag.android

import java.io.StringWriter

class SessionTracker(@JvmField val c: r_2, @JvmField val e: o_2, @JvmField val f_2: u0_2, @JvmField val i: h0_2) {
    fun startSession(): t0_2 =
        t0_2(e.g.a, e.v, i, c.apiKey).also {
            it.g = e.appData()
            it.h = e.j.b()
            f_2.write(it)
        }

    /** Delivers [session]: writes its JSON payload to the log. */
    fun a(session: t0_2): DeliveryStatus = try {
        val out = StringWriter()
        c0_2(out).also { session.toStream(it) }.flush()
        i.c("Session payload: $out")
        DeliveryStatus.DELIVERED
    } catch (e: Exception) {
        i.g("Session payload could not be written: $e")
        DeliveryStatus.FAILURE
    }
}
