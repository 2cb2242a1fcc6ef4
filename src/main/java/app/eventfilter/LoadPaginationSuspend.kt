/*
 * Runs one refresh step on the view model, with prepareRefresh first and finishRefresh last.
 * Between them, a FirstPageRequest for the repository passes through b_2.h and then b_2.s. A null
 * collection skips the total and pagination updates, but finishRefresh still runs.
 */
package app.eventfilter

import android.support.v4.media.session.b_2

import repository.FirstPageRequest

import nu.veldezo.shared.data.model.PagedCollection
import nu.veldezo.shared.data.model.Pagination

import kotlinx.coroutines.CoroutineScope as w_2

class LoadPaginationSuspend(val repoHash: PagedListViewModel) : suspend (w_2) -> Unit {

    override suspend fun invoke(scope: w_2) {
        repoHash.prepareRefresh()
        val collection = b_2.s(b_2.h(FirstPageRequest(repoHash.repository, null))) as PagedCollection<*>?
        if (collection != null) {
            val totalCount = repoHash.totalCount
            val pagination: Pagination? = collection.pagination
            // A collection with a null pagination reports a total of 0 to totalCount and also sets
            // repoHash.pagination to null.
            totalCount.l(if (pagination != null) pagination.total else 0)
            repoHash.pagination = pagination
        }
        repoHash.finishRefresh()
    }
}
