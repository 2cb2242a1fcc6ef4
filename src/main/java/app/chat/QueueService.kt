package app.chat

import java.util.concurrent.ConcurrentLinkedQueue

/** The chat's outgoing queue: jobs waiting to be sent to the Close backend, run in order. */
class QueueService {
    private val pending = ConcurrentLinkedQueue<suspend () -> Unit>()

    fun enqueue(job: suspend () -> Unit) {
        pending += job
    }

    /** Runs the queued jobs, including those queued meanwhile, until the queue is empty. */
    suspend fun runQueue() {
        while (true) {
            val job = pending.poll() ?: return
            job()
        }
    }
}
