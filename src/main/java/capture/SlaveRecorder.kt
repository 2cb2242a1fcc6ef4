package capture

import java.io.File

/** A recorder that follows another one: it gets the finished recording's info and file, then runs [onReady]. */
class SlaveRecorder(@JvmField var onReady: Runnable? = null) {
    @JvmField
    var info: RecordingInfo? = null

    @JvmField
    var file: File? = null
}
