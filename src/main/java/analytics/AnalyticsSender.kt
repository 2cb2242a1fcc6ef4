/*
 * Sends each analytics event through the FirebaseAnalytics instance it was given.
 */
package analytics

import com.google.android.gms.internal.measurement.g0_2
import com.google.firebase.analytics.FirebaseAnalytics

/** Sends app analytics events to Firebase Analytics. */
class AnalyticsSender(val firebaseAnalytics: FirebaseAnalytics) {
    /**
     * The event's parameters become a Bundle first, and entries with null values are dropped
     * there.
     */
    fun send(event: AnalyticsEvent) {
        val measurement = firebaseAnalytics.a
        measurement.b(g0_2(measurement, null, event.action, event.params.toBundle(), false, 2))
    }

    /**
     * track, log and logEvent each just call send.
     */
    fun track(event: AnalyticsEvent) = send(event)

    fun log(event: AnalyticsEvent) = send(event)

    fun logEvent(event: AnalyticsEvent) = send(event)

    /**
     * Uses the same path as send, but passes name and value in place of an event bundle, and 0 in
     * place of 2 as the last argument.
     */
    fun setUserProperty(name: String, value: String?) {
        val measurement = firebaseAnalytics.a
        measurement.b(g0_2(measurement, null, name, value, false, 0))
    }
}
