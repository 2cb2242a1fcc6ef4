package app.tasks

/** An action a kind-0 [TaskRunnable] performs later. */
fun interface DeferredAction {
    fun perform()
}
