/*
 * The user's own profile is turned into LiveData, and participant and race are derived from it by
 * plain mapping. compare() is the only code that writes to comparison. It waits for the
 * subscription refresh, then checks Plus, then waits for the compare state to hold rows.
 */
package compare

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import billing.SubscriptionManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.feature.plus.compare.CompareRow
import nu.veldezo.event_core.feature.plus.compare.compareState
import nu.veldezo.event_core.feature.plus.compare.ownParticipant
import nu.veldezo.event_core.feature.plus.compare.ownProfile

/** The compare start screen: the user's profile, participant and race, and their comparison (Plus). */
class CompareViewModel(application: Application) : AndroidViewModel(application) {
    val profile: LiveData<Profile?> = application.ownProfile().asLiveData()
    /**
     * A null profile gives a null participant, and that null carries on into race. LiveData.map
     * works these out only while the result is observed.
     */
    val participant: LiveData<Participant?> = profile.map { it?.participant }
    val race: LiveData<Race?> = participant.map { it?.race }

    private val subscription = SubscriptionManager.from(application)
    /**
     * compareState is built from the user's own participant flow. The lambda returns its first
     * argument and ignores the second.
     */
    private val state = compareState(application, viewModelScope, application.ownParticipant()) { race, _ -> race }

    /** The ranking of the user's race; filled only with Plus. */
    val comparison = MutableLiveData<List<CompareRow>>(emptyList())

    fun compare() {
        // Each call starts its own coroutine. When calls overlap, the one that finishes last sets
        // comparison.
        viewModelScope.launch {
            // refresh finishes before isPlus is read.
            subscription.refresh()
            // Without Plus, the result is an empty list. With Plus, first suspends until some
            // state has non-empty rows. If that never happens, the coroutine waits until
            // viewModelScope is cancelled, and comparison stays as it was.
            comparison.value = if (subscription.isPlus.first()) state.first { it.rows.isNotEmpty() }.rows else emptyList()
        }
    }
}
