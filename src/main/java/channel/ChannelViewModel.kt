package channel

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import app.dashboard.ExploreCollector
import app.repository.ProfileRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.util.AppColors

/** The selected event's chat channel: the user is registered with the Close channel of the event. */
class ChannelViewModel(application: Application, profileRepository: ProfileRepository) : AndroidViewModel(application) {
    val context: Context get() = getApplication()

    /** The Close channel the user is registered for; null until a registration succeeds. */
    val channel = MutableLiveData<String?>()

    /** The user's profile (null without one) with the selected event. */
    val profileAndEvent: Flow<Pair<Profile?, Event?>> =
        combine(profileRepository.observeProfile().asFlow(), AppColors.currentEvent) { profile: Profile?, event -> profile to event }
            .distinctUntilChanged()

    /** Registers the user with the chat of each selected event that has one (ExploreCollector case 1). */
    suspend fun registerUser() = profileAndEvent.collect(ExploreCollector(1, this))
}
