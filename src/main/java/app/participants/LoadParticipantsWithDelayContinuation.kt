/*
 * Coroutine body behind SearchParticipantsViewModel.search: it waits until the view model is
 * ready, optionally pauses, then replaces the merged list with the first page for [query].
 */
package app.participants

import android.support.v4.media.session.b_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.shared.data.model.PagedCollection

/* Loads the participants matching [query], debounced unless [refresh] is set. */
class LoadParticipantsWithDelayContinuation(
    private val viewModel: SearchParticipantsViewModel,
    private val refresh: Boolean,
    private val query: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.awaitReady()
        if (!refresh) {
            // A newer search() cancels this job during the pause, so typing quickly within 500 ms
            // loads only the last query.
            delay(500)
        }
        // Load paged participants
        val collection =
            b_2.s(viewModel.participantsRepository.searchParticipants(query, null)) as PagedCollection<Participant>?
        if (collection != null) {
            // appendPage adds to the current list, so clearing it first keeps old results from
            // staying in front of new ones.
            viewModel.mergedParticipants.value = emptyList()
            viewModel.appendPage(collection)
        }
        viewModel.syncParticipants()
    }
}
