package app.ui

import android.support.v4.media.session.b_2
import app.repository.EventRepository
import app.repository.encodedSearchContinuation
import network.json.Resource
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.shared.data.model.PagedCollection

/** The first page of events (no search text) for [viewModel]'s list. */
internal suspend fun PagedLoadCoroutine(viewModel: EventListViewModel) {
  viewModel.eventRepository.SearchEvents(null).data?.let {
    // Once text is typed its own (debounced) search fills the list; the unfiltered page, if it
    // arrives later, must not show in between or be appended to the matches.
    if (!viewModel.eventSearchQuery.value.isNullOrEmpty()) return
    @Suppress("UNCHECKED_CAST")
    viewModel.sourcePages.l(it as PagedCollection<Any>)
  }
}

/** The events matching [query] (all events for null), first page; they are stored. */
internal suspend fun EventRepository.SearchEvents(query: String?): Resource<PagedCollection<Any>> =
  b_2.h { encodedSearchContinuation(this, query) as PagedCollection<Any> }

/** The page of events at [url], a pagination link. */
internal suspend fun EventRepository.SyncParticipants(url: String): Resource<PagedCollection<Any>> =
  b_2.h { eventApi.fetchEventsPage(url).also { saveEvents(it.items) } as PagedCollection<Any> }
