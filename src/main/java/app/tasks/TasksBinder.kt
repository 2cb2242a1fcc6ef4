package app.tasks

/** Told when a task message's look changed, so its row is redrawn if it is shown. */
interface TasksListener {
    fun notifyMessageChangedIfPossible(messageUuid: String)
}

/** Binds task messages; [clickSelectedUuid] holds, per message, whether its task list is open. */
class TasksBinder(val tasksListener: TasksListener) {
    val clickSelectedUuid = mutableMapOf<String, Boolean>()
}
