package taskqueue

import com.google.android.gms.tasks.TaskCompletionSource
import java.util.ArrayDeque

/** A task waiting in [owner]'s queue; [completion] finishes its Task, [start] runs its work. */
class QueuedTask(
    @JvmField val owner: Queue,
    @JvmField val completion: TaskCompletionSource<Any?>,
    private val work: (QueuedTask) -> Unit,
) {
    fun start() {
        owner.activeCount = 1
        work(this)
    }

    /** Tasks run one at a time, the head of [pending] first. */
    class Queue {
        @JvmField
        val pending = ArrayDeque<QueuedTask>()

        @JvmField
        var activeCount = 0
    }
}
