package mediasource

/** A track of an MP4 movie box, as the extractor's track modifier passes it on. */
typealias SourceEntry = com.google.android.exoplayer2.extractor.mp4.Track
