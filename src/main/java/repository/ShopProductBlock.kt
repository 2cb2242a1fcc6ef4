/*
 * Suspend block that writes one fetched shop product into its repository's products under uuid
 * when invoked.
 */
package repository

import app.chat.ShopProductRepository
import kotlinx.coroutines.CoroutineScope
import response.ShopProductComplete
import kotlin.coroutines.Continuation

/** Keeps a fetched shop product in its repository, under [uuid]. */
class ShopProductBlock(
    private val product: ShopProductComplete,
    private val repository: ShopProductRepository,
    private val uuid: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The coroutine scope is ignored; each call repeats the same write of the same product and
     * uuid.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        repository.products[uuid] = product
    }
}
