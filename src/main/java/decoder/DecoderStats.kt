/*
 * Gives ExoPlayer's DecoderCounters, its counts of decoder events, a local name.
 */
package decoder

typealias DecoderStats = com.google.android.exoplayer2.decoder.DecoderCounters
