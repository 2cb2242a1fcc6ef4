package app.tasks

/** Play services' TaskCompletionSource, for a task that carries no value. */
class TaskCompletionSource : com.google.android.gms.tasks.TaskCompletionSource<Void?>()
