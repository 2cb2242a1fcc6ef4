package analytics

import com.google.firebase.analytics.FirebaseAnalytics

/** Sends app analytics events to Firebase Analytics. */
class AnalyticsSender(val firebaseAnalytics: FirebaseAnalytics) {
    fun send(event: AnalyticsEvent) {
        firebaseAnalytics.logEvent(event.action, event.params.toBundle())
    }

    fun track(event: AnalyticsEvent) = send(event)

    fun log(event: AnalyticsEvent) = send(event)

    fun logEvent(event: AnalyticsEvent) = send(event)
}
