package app.database

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Marks a coroutine context as running a database transaction (Room keeps its own transaction
 * element internal); database calls under it stay on the transaction's dispatcher.
 */
class AppUserService : AbstractCoroutineContextElement(KEY) {
    companion object KEY : CoroutineContext.Key<AppUserService>
}
