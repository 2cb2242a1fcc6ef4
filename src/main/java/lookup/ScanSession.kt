package lookup

/** The running state of a barcode scan; callers stop it under its own lock. */
open class ScanSession {
    @Volatile
    var running: Boolean = false

    open fun stop() {
        running = false
    }
}
