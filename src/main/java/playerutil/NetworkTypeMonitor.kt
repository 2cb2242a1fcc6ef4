/*
 * Alias for ExoPlayer's NetworkTypeObserver, which reports network type changes.
 */
package playerutil

typealias NetworkTypeMonitor = com.google.android.exoplayer2.util.NetworkTypeObserver
