package app.dashboard

import timber.log.Timber

/** The start screen's callbacks under their case number. */
class DashboardCallback(val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // The chat channel registration failed: only logged, the screen goes on without chat.
            9 -> Timber.e(value as Throwable, "Close channel registration failed")
        }
    }
}
