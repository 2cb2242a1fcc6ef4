package tasks

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task

/** Continuation<String, Any> that may read the finished task as its [TaskImpl] state instead (implement one of the two). */
interface TaskContinuation : Continuation<String, Any> {
    fun getResult(task: TaskImpl): Any = then(@Suppress("UNCHECKED_CAST") (task.task as Task<String>))

    override fun then(task: Task<String>): Any = getResult(TaskImpl(task))
}
