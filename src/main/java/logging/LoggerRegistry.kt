package logging

/** The loggers a forwarding [AppLogger] (kind 0) hands each call to, in the order planted. */
object LoggerRegistry {
    @Volatile
    var loggers: Array<AppLogger> = emptyArray()
        private set

    @Synchronized
    fun plant(logger: AppLogger) {
        require(logger.kind != 0) { "a forwarding logger can't be planted" }
        loggers += logger
    }
}
