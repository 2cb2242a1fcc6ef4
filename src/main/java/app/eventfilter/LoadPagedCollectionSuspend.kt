/*
 * Builds a PageRequest from the view model's repository and repoHashId and passes it through b_2.h
 * and then b_2.s. If the result is a non-null PagedCollection, its pagination is copied to the
 * view model. A null result leaves the view model's pagination unchanged.
 */
package app.eventfilter

import android.support.v4.media.session.b_2

import repository.PageRequest

import nu.veldezo.shared.data.model.PagedCollection

import kotlinx.coroutines.CoroutineScope as w_2

class LoadPagedCollectionSuspend(
    val repoHash: PagedListViewModel,
    val repoHashId: String?
) : suspend (w_2) -> Unit {

    override suspend fun invoke(scope: w_2) {
        val collection = b_2.s(b_2.h(PageRequest(repoHash.repository, repoHashId, null))) as PagedCollection<*>?
        if (collection != null) {
            repoHash.pagination = collection.pagination
        }
    }
}
