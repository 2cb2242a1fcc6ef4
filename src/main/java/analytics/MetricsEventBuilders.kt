/*
 * Creates the platform media-metrics event builders. These classes exist only from API 31, so
 * callers must check the SDK level first.
 */
package analytics

import android.media.metrics.NetworkEvent
import android.media.metrics.PlaybackErrorEvent
import android.media.metrics.PlaybackMetrics
import android.media.metrics.PlaybackStateEvent

/** Builders of the platform media-metrics events (API 31). */
object MetricsEventBuilders {
    /**
     * Each call returns a fresh builder.
     */
    @JvmStatic
    fun networkEvent() = NetworkEvent.Builder()

    @JvmStatic
    fun stateEvent() = PlaybackStateEvent.Builder()

    @JvmStatic
    fun errorEvent() = PlaybackErrorEvent.Builder()

    /**
     * With a null builder nothing happens. That is the case when no playback metrics are being
     * collected.
     */
    @JvmStatic
    fun setDrmType(builder: PlaybackMetrics.Builder?, drmType: Int) {
        builder?.setDrmType(drmType)
    }
}
