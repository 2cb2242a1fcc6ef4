package tasks

import java.util.TimerTask

/** A timer task that runs [action]. */
class QueueTask(private val action: () -> Unit) : TimerTask() {
    override fun run() = action()
}
