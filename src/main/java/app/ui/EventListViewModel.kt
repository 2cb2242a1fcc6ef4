/*
 * Keeps an event list that grows page by page: appendPage stores each page's pagination and adds
 * its items to pages. Searches go through DelayedPageLoader, and further pages go through
 * PageLoader, which follows the stored next link.
 */
package app.ui

import androidx.lifecycle.U_2
import androidx.lifecycle.V_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.p0_2
import app.base.BaseViewModel
import app.eventfilter.LiveDataObserver
import app.repository.EventRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import nu.veldezo.shared.data.model.PagedCollection
import nu.veldezo.shared.data.model.Pagination

class EventListViewModel(
  val eventRepository: EventRepository
) : BaseViewModel() {
  var pagination = null as Pagination?

  val sourcePages = V_2<PagedCollection<Any>>()
  val pages = U_2<List<Any>>()

  val pagesView = pages

  var loadJob: Job? = null

  init {
    pages.m(sourcePages, LiveDataObserver({ page: PagedCollection<Any> -> appendPage(page) }, 1))
    loadJob?.cancel()
    loadJob = p0_2.m(this).launch { PagedLoadCoroutine(this@EventListViewModel) }
  }

  fun appendPage(page: PagedCollection<Any>) {
    this.pagination = page.pagination

    // Builds a new list from the current one, or from an empty ArrayList when pages.d() is null,
    // plus page.items; pages of 3 and then 2 items give 5.
    pages.l((pages.d()
      ?.toMutableList() ?: ArrayList())
      .apply { addAll(page.items) })
  }

  /** The search text; each change searches again after a short pause (DelayedPageLoader). */
  val eventSearchQuery = V_2<String>()

  val searchEvents: LiveData<List<Any>> = pages

  private var searchJob: Job? = null

  private var nextPageJob: Job? = null

  init {
    pages.m(eventSearchQuery) { search(it) }
  }

  fun refresh() = search(eventSearchQuery.value)

  private fun search(query: String?) {
    // Both jobs are cancelled so a late next page for the old query is not appended after the new
    // search clears the list.
    searchJob?.cancel()
    nextPageJob?.cancel()
    searchJob = p0_2.m(this).launch { DelayedPageLoader(this@EventListViewModel, query) }
  }

  fun loadNextPage() {
    // Does nothing while a next-page load is running, before any page is loaded, or when the last
    // page has no next link.
    if (nextPageJob?.isActive == true) return
    val next = pagination?.links?.next ?: return
    nextPageJob = p0_2.m(this).launch { PageLoader(this@EventListViewModel, next) }
  }

  fun awaitReady() = startLoading()

  fun awaitCompletion() = stopLoading()
}
