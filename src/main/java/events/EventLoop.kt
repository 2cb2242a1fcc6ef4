package events

import java.util.concurrent.Executors

/** engine.io's event thread: tasks run one after another on a single daemon thread. */
object EventLoop {
    private val executor = Executors.newSingleThreadExecutor { r -> Thread(r, "EventThread").apply { isDaemon = true } }

    @JvmStatic
    fun post(task: Runnable) {
        executor.execute(task)
    }
}
