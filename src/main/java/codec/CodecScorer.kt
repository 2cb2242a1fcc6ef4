package codec

/** Scores a codec for a format; higher scores sort first. */
interface CodecScorer {
    fun select(event: Any): Int
}
