/*
 * Runs a RefreshTask for one RankingFilter on the repository's task queue as a suspend function of
 * a coroutine scope: it calls the task in place when the database is already inside a transaction,
 * and otherwise runs it within a context resolved from the caller's coroutine context.
 */
package app.filter

import kotlinx.coroutines.CoroutineScope as AppCoroutineScope
import coroutines.CoroutineBuilders
import app.database.AppUserService
import app.tasks.RefreshTask
import app.tasks.TaskQueue
import app.transactions.TransactionContexts
import kotlin.coroutines.coroutineContext
import nu.veldezo.event_core.data.model.RankingFilter

class RankingFilterRunner(
    val viewModel: FilterViewModel,
    val filter: RankingFilter,
) : suspend (AppCoroutineScope) -> Unit {

    override suspend fun invoke(scope: AppCoroutineScope) {
        val taskQueue: TaskQueue = viewModel.repository.taskQueue
        val task = RefreshTask(taskQueue, 8, filter)
        val database = taskQueue.database
        // Run directly when already inside an open transaction
        if (database.isOpen() && database.inTransaction()) {
            task.call()
        } else {
            val context = TransactionContexts.resolve(coroutineContext, AppUserService.KEY, database)
            CoroutineBuilders.runWithContext(context) { task.call() }
        }
    }
}
