package app.polling

import app.refresh.RefreshController

/** Runs [block] and schedules itself again on the controller's handler every [intervalMs]. */
class PollTask(val controller: RefreshController, val intervalMs: Long, val block: () -> Unit) : Runnable {
    override fun run() {
        block()
        controller.handler.postDelayed(this, intervalMs)
    }
}
