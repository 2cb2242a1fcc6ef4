package scheduler

import java.util.ArrayDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.logging.Logger

/** Runs queued tasks on its [backend]'s threads; a worker takes tasks until none is left. */
class TaskScheduler(@JvmField val backend: Backend) {
    class Backend(@JvmField val executor: ThreadPoolExecutor)

    private val ready = ArrayDeque<ScheduledTask>()

    fun schedule(task: ScheduledTask) = synchronized(this) { ready.add(task) }

    /** The next task to run, or null when none is queued. Callers hold this scheduler's lock. */
    fun awaitNextTask(): ScheduledTask? = ready.poll()

    companion object {
        @JvmField val logger: Logger = Logger.getLogger(TaskScheduler::class.java.name)

        @JvmStatic
        fun runTask(scheduler: TaskScheduler, task: ScheduledTask) {
            val thread = Thread.currentThread()
            val oldName = thread.name
            thread.name = task.name
            try {
                task.run()
            } finally {
                thread.name = oldName
            }
        }
    }
}
