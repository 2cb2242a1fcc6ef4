package extractor

/** A seek's target (e.g. a sample number) for a time in microseconds. */
interface TimestampConverter {
    fun applyAsLong(value: Long): Long
}
