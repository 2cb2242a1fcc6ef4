/*
 * Coroutine body that fetches one further page of participants from [pageUrl] and appends it to
 * the view model's merged list, keeping the pages already loaded.
 */
package app.participants

import android.support.v4.media.session.b_2
import kotlinx.coroutines.CoroutineScope
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.shared.data.model.PagedCollection

/* Loads the page at [pageUrl] and appends it to the participants of [viewModel]. */
class LoadPagedParticipantsContinuation(
    private val viewModel: SearchParticipantsViewModel,
    private val pageUrl: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val collection = b_2.s(viewModel.participantsRepository.loadPage(pageUrl)) as PagedCollection<Participant>?
        if (collection != null) {
            viewModel.appendPage(collection)
        }
    }
}
