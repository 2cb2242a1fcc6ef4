/*
 * Exposes filter state as LiveData: filterInput holds the chosen RankingFilter or null,
 * refreshTrigger is set to ask for results, filterResults is a MediatorLiveData fed from a source
 * built on refreshTrigger, and summary combines filterInput with filterResults through
 * FilterMapper.
 */
package app.filter

import android.support.v4.media.session.b_2
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.p0_2
import app.callbacks.FilterCallback
import app.livedata.LiveDataUpdater
import app.mappers.FilterMapper
import app.eventfilter.FunctionObserver as ObserverAdapter
import selfie.TemplateService as FilterProvider
import app.repository.AppRepository
import app.base.BaseViewModel as ViewModelBase
import nu.veldezo.event_core.data.model.RankingFilter

class FilterViewModel(
    val repository: AppRepository,
    val filterProvider: FilterProvider,
) : ViewModelBase() {    // Input
    val filterInput = MutableLiveData<RankingFilter?>()
    val refreshTrigger = MutableLiveData<Unit>()
    val filterResults: MediatorLiveData<Any?> = run {
        val source = p0_2.u(refreshTrigger, FilterCallback(11, this))
        val mediator = MediatorLiveData<Any?>()
        val updater = LiveDataUpdater(mediator, 9)
        // MediatorLiveData observes its sources only while it has active observers, so nothing
        // flows from the trigger until filterResults or summary is observed.
        mediator.addSource(source, ObserverAdapter(updater, 8))
        mediator
    }
    val summary = p0_2.o(b_2.i(filterInput, filterResults), FilterMapper(13))
}
