package app.ui2

/** The app-events logger that receives the install referrer. */
object EventLogger {
    @JvmField
    val tag: String = "AppEventsLogger"
}
