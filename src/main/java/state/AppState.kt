package state

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** App-wide signals that screens observe. */
object AppState {
    private val mutableRefreshRequests = MutableLiveData<Unit>()

    /** Emits when the shown data should be loaded again. */
    val refreshRequests: LiveData<Unit> get() = mutableRefreshRequests

    fun requestRefresh() {
        mutableRefreshRequests.postValue(Unit)
    }
}
