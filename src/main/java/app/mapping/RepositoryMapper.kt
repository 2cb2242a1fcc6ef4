package app.mapping

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.repository.EventRepository
import nu.veldezo.event_core.data.model.Event

/**
 * switchMap function that reads through a repository; [kind] picks the mapping:
 * - 23: current event -> that event as stored (nothing while no event is selected).
 */
class RepositoryMapper(val kind: Int, val repository: Any) : (Any?) -> LiveData<Any?>? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): LiveData<Any?>? = when (kind) {
        23 -> (value as Event?)?.let { (repository as EventRepository).observeEvent(it.id) as LiveData<Any?> }
            ?: MutableLiveData(null)
        else -> throw IllegalArgumentException("RepositoryMapper kind $kind")
    }
}
