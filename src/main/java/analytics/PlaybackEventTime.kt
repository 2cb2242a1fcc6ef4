/*
 * Gives ExoPlayer's analytics event time a shorter name in this package.
 */
package analytics

typealias PlaybackEventTime = com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime
