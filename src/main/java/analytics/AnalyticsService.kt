package analytics

/** The analytics sender under the name the registration code uses. */
typealias AnalyticsService = AnalyticsSender
