package media

import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.drm.DrmSession
import com.google.android.exoplayer2.drm.DrmSessionEventListener

/** A progressive media period's loading state released on its loader's release: sample queues and the reader. */
class MediaLoader(@JvmField val sampleQueues: Array<SampleSlot>, @JvmField val readerHolder: ReaderHolder)

/** One track's sample queue with its DRM session and format. */
class SampleSlot(@JvmField val eventDispatcher: DrmSessionEventListener.EventDispatcher?) {
    @JvmField var session: DrmSession? = null
    @JvmField var format: Format? = null
    @JvmField var samples = ArrayList<Any>()

    /** Drops the queued samples; [resetFormat] also forgets the format. */
    fun reset(resetFormat: Boolean) {
        samples.clear()
        if (resetFormat) format = null
    }
}

/** The extractor reading the stream and its input, cleared on release. */
class ReaderHolder {
    @JvmField var reader: Any? = null
    @JvmField var input: Any? = null
}
