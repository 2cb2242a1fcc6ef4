/*
 * Alias for ExoPlayer's MediaMetadata, which PlayerComponent returns as mediaInfo.
 */
package player

typealias MediaInfo = com.google.android.exoplayer2.MediaMetadata
