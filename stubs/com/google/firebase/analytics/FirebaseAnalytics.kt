// Stand-in for com.google.firebase:firebase-analytics FirebaseAnalytics (not served): events stay on the device, in f0_2.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import com.google.android.gms.internal.measurement.f0_2
import com.google.android.gms.internal.measurement.g0_2

class FirebaseAnalytics private constructor(@JvmField val a: f0_2) {
    /** setAnalyticsCollectionEnabled. */
    fun a(enabled: Boolean) {
        a.collectionEnabled = enabled
    }

    fun logEvent(name: String, params: Bundle?) {
        // Runs the task at once on the calling thread under a lock, where the library hands events
        // to a background worker.
        a.b(g0_2(a, null, name, params, false, 2))
    }

    fun setUserProperty(name: String, value: String?) {
        a.b(g0_2(a, null, name, value, false, 0))
    }

    companion object {
        @Volatile
        private var instance: FirebaseAnalytics? = null

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics =
            instance ?: synchronized(this) { instance ?: FirebaseAnalytics(f0_2(context.applicationContext ?: context)).also { instance = it } }
    }
}
