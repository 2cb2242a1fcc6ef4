/*
 * Short local names for ExoPlayer's player listener and device info types.
 */
package app.listeners

typealias PlayerListener = com.google.android.exoplayer2.Player.Listener
typealias PlayerInfo = com.google.android.exoplayer2.DeviceInfo
