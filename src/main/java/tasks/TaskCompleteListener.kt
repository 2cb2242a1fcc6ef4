package tasks

typealias TaskCompleteListener = com.google.android.gms.tasks.OnCompleteListener<String>
