/*
 * Lets this package refer to MetricsListener as PlaybackMetricsListener.
 */
package analytics

typealias PlaybackMetricsListener = MetricsListener
