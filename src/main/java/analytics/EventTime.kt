/*
 * Gives ExoPlayer's analytics EventTime a short local name.
 */
package analytics

typealias EventTime = com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime
