package metadata

/** Metadata of a media stream at a point in time (ExoPlayer's Metadata). */
typealias TimedMetadata = com.google.android.exoplayer2.metadata.Metadata
