package app.dispatch

/** Whether the SDK start task was already handed to the SDK's executor. */
object SdkTaskScheduler {
    @Volatile
    @JvmField
    var isScheduled = false
}
