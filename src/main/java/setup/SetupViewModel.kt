package setup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.events.LiveEvent

/**
 * The profile setup flow's pager state, shared by the host and its pages through the setup graph:
 * the page shown, whether a page still waits on work before the flow may move on, and the end.
 */
class SetupViewModel(private val handle: SavedStateHandle) : ViewModel() {

    private val mutableCurrentPage = MutableLiveData(handle.get<Int>(KEY_PAGE) ?: 0)
    val currentPage: LiveData<Int> = mutableCurrentPage

    private val mutablePendingRequest = MutableLiveData(false)
    val pendingRequest: LiveData<Boolean> = mutablePendingRequest

    val finishEvent = LiveEvent<Unit>(1)

    /** Number of pages of the flow, set by the host once it knows its steps. */
    var pageCount = 0

    fun setPending(pending: Boolean) {
        mutablePendingRequest.value = pending
    }

    /** Moves to the next page; after the last one the flow ends. */
    fun nextPage() {
        val next = (mutableCurrentPage.value ?: 0) + 1
        if (next >= pageCount) {
            finish()
        } else {
            handle[KEY_PAGE] = next
            mutableCurrentPage.value = next
        }
    }

    /** The GPS step is done: on the last page the flow ends, otherwise the next page opens. */
    fun completeGpsStep(lastPage: Boolean) = if (lastPage) finish() else nextPage()

    fun previousPage() {
        val previous = (mutableCurrentPage.value ?: 0) - 1
        if (previous >= 0) {
            handle[KEY_PAGE] = previous
            mutableCurrentPage.value = previous
        }
    }

    fun finish() {
        mutablePendingRequest.value = false
        finishEvent.value = Unit
    }

    /** Whether the page shown is the flow's last. */
    val isLastPage = MutableLiveData(false)

    fun setLastPage(last: Boolean) {
        isLastPage.value = last
    }

    private companion object {
        const val KEY_PAGE = "current_page"
    }
}
