// Stand-in for the Firebase Analytics measurement client (R8 name f0, FirebaseAnalytics.a): keeps and logs the events and user properties it is given.
package com.google.android.gms.internal.measurement

import android.content.Context
import android.os.Bundle
import android.util.Log

class f0_2(@JvmField val context: Context) {
    @Volatile
    @JvmField
    var collectionEnabled = true
    @JvmField
    val events = mutableListOf<Pair<String, Bundle>>()
    @JvmField
    val userProperties = linkedMapOf<String, String?>()

    /** Runs a measurement task (a g0_2). */
    fun b(task: Runnable) {
        synchronized(this) { task.run() }
    }

    fun logEvent(name: String, params: Bundle?) {
        if (!collectionEnabled) return
        val copy = Bundle(params ?: Bundle.EMPTY)
        events += name to copy
        Log.d("FA", "Logging event: $name $copy")
    }

    fun setUserProperty(name: String, value: String?) {
        if (!collectionEnabled) return
        userProperties[name] = value
        Log.d("FA", "Setting user property: $name=$value")
    }
}
