package model

/** A drawing context as the merged draw helpers use it: its transform and its size packed in a Long (width high, height low). */
interface AnalyticsEvent {
    fun transform(): Transform

    fun size(): Long

    fun updateSize(size: Long)

    /** Moves and scales what is drawn next; scale works about the origin. */
    interface Transform {
        fun translate(dx: Float, dy: Float)

        fun scale(sx: Float, sy: Float)
    }
}
