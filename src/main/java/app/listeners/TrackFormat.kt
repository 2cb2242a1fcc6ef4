/*
 * Short local name for ExoPlayer's media format type.
 */
package app.listeners

typealias TrackFormat = com.google.android.exoplayer2.Format
