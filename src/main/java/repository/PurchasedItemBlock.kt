/*
 * Suspend block that puts one fetched purchased-item collection into the repository's concurrent
 * map under uuid when invoked; the coroutine scope is not used.
 */
package repository

import kotlinx.coroutines.CoroutineScope
import response.PurchasedItemCollectionFull
import kotlin.coroutines.Continuation

/** Keeps a fetched purchased-item collection in its repository, under [uuid]. */
class PurchasedItemBlock(
    private val repository: PurchasedItemRepository,
    private val collection: PurchasedItemCollectionFull,
    private val uuid: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A collection already stored under the same uuid is replaced.
        repository.collections[uuid] = collection
    }
}
