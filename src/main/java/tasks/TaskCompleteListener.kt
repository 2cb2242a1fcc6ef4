package tasks

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/** OnCompleteListener<String> that may take the finished task as its [TaskImpl] state instead (implement one of the two). */
interface TaskCompleteListener : OnCompleteListener<String> {
    fun onTaskDone(task: TaskImpl) {
        @Suppress("UNCHECKED_CAST")
        onComplete(task.task as Task<String>)
    }

    override fun onComplete(task: Task<String>) {
        onTaskDone(TaskImpl(task))
    }
}
