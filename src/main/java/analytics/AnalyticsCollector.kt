package analytics

import android.util.SparseArray

/** ExoPlayer's DefaultAnalyticsCollector as far as its listeners read it: the last event time of each event type. */
class AnalyticsCollector {
    @JvmField
    val eventTimes = SparseArray<EventTime>()
}
