package tasks

typealias TaskContinuation = com.google.android.gms.tasks.Continuation<String, Any>
