package app.eventfilter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.V_2
import app.base.BaseViewModel
import app.repository.EventRepository
import nu.veldezo.shared.data.model.Pagination

/** A paged list of events: its pagination, the total count and whether a refresh runs. */
open class PagedListViewModel(val repository: EventRepository) : BaseViewModel() {
    var pagination: Pagination? = null

    val totalCount = V_2<Int>()

    val isRefreshing = MutableLiveData(false)

    fun prepareRefresh() {
        isRefreshing.value = true
    }

    fun finishRefresh() {
        isRefreshing.value = false
    }
}
