package tasks

import com.google.android.gms.tasks.Task

/** A task's state as its continuations read it: [lock] guards it; [result] once it succeeded. */
class TaskImpl(@JvmField val task: Task<*>) {
    @JvmField val lock: Any = task
    val complete: Boolean get() = task.isComplete
    val canceled: Boolean get() = task.isCanceled
    val exception: Exception? get() = task.exception
    val result: Any? get() = if (task.isSuccessful) task.result else null
}
