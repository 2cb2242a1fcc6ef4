package app.transactions

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.asCoroutineDispatcher
import room.TrackedDatabase

object TransactionContexts {
    /**
     * Where a database call runs: inside a transaction (the context holds [key]) on the
     * transaction's own dispatcher, else on the database's query executor.
     */
    fun resolve(context: CoroutineContext, key: CoroutineContext.Key<*>, database: TrackedDatabase): CoroutineContext =
        context[key]?.let { context[ContinuationInterceptor] } ?: database.room.queryExecutor.asCoroutineDispatcher()
}
