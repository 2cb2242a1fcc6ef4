package app.analytics

import analytics.AnalyticsSender
import nu.veldezo.shared.analytics.Analytics

/** Sets analytics user properties on the providers asked for. */
open class AnalyticsHelper(val client: AnalyticsSender) {
    fun setUserProperty(name: String, value: String?, vararg providers: Analytics.Provider) {
        for (provider in providers) when (provider) {
            Analytics.Provider.FIREBASE -> client.setUserProperty(name, value)
        }
    }
}
