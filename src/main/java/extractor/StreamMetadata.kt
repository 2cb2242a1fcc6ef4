/*
 * Gives ExoPlayer's FLAC stream metadata type a shorter name inside this package.
 */
package extractor

typealias StreamMetadata = com.google.android.exoplayer2.extractor.FlacStreamMetadata
