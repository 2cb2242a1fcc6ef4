/*
 * Alias for ExoPlayer's C class of shared player constants.
 */
package player

typealias PlayerConstants = com.google.android.exoplayer2.C
