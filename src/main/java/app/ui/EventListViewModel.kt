package app.ui

import androidx.lifecycle.U_2
import androidx.lifecycle.V_2
import androidx.lifecycle.p0_2
import app.base.BaseViewModel
import app.click.PageSourceSwitch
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
    pages.m(sourcePages, LiveDataObserver(PageSourceSwitch(2, this), 1))
    loadJob?.cancel()
    loadJob = p0_2.m(this).launch { PagedLoadCoroutine(this@EventListViewModel) }
  }

  fun appendPage(page: PagedCollection<Any>) {
    // Only the most recent page's pagination is kept.
    this.pagination = page.pagination

    // A copy is built and set, not mutated in place, so observers receive a new list; a null
    // current value starts from empty.
    pages.l((pages.d()
      ?.toMutableList() ?: ArrayList())
      .apply { addAll(page.items) })
  }

}
