package coroutines

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job

/** A new job that is a child of [parent]. */
@Suppress("FunctionName")
fun ChildJob(parent: Job?): CompletableJob = Job(parent)
