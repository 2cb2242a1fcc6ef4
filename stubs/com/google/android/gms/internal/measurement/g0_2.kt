// Stand-in for the Firebase Analytics measurement task (R8 name g0): kind 0 sets a user property, kind 2 logs an event.
package com.google.android.gms.internal.measurement

import android.os.Bundle

class g0_2(
    private val client: f0_2,
    private val origin: String?,
    private val name: String,
    private val value: Any?,
    private val flag: Boolean,
    private val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> client.setUserProperty(name, value?.toString())
            2 -> client.logEvent(name, value as Bundle?)
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
