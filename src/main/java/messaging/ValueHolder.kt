package messaging

import com.google.android.datatransport.runtime.firebase.transport.GlobalMetrics
import com.google.android.datatransport.runtime.firebase.transport.LogSourceMetrics
import com.google.android.datatransport.runtime.firebase.transport.TimeWindow

/** The parts of a client metrics report gathered before it is built ([kind] the holder's use, [sealed] once built). */
class ValueHolder(@JvmField val kind: Int, @JvmField var sealed: Boolean) {
    @JvmField var window: TimeWindow? = null
    @JvmField var logSourceMetrics: MutableList<LogSourceMetrics> = ArrayList()
    @JvmField var globalMetrics: GlobalMetrics? = null
    @JvmField var appNamespace: String = ""
}
