// Stand-in for com.google.firebase:firebase-analytics FirebaseAnalytics (not served): events stay on the device, in f0_2.
package com.google.firebase.analytics

import android.content.Context
import com.google.android.gms.internal.measurement.f0_2

class FirebaseAnalytics private constructor(@JvmField val a: f0_2) {
    /** setAnalyticsCollectionEnabled. */
    fun a(enabled: Boolean) {
        a.collectionEnabled = enabled
    }

    companion object {
        @Volatile
        private var instance: FirebaseAnalytics? = null

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics =
            instance ?: synchronized(this) { instance ?: FirebaseAnalytics(f0_2(context.applicationContext ?: context)).also { instance = it } }
    }
}
