package followers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.ParticipantRepository
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Follower
import nu.veldezo.event_core.util.AppColors

/** The followers of the user's participant. Created by the DI graph (SwitchingProvider). */
class FollowersViewModel(
    val followersRepository: ParticipantRepository,
) : ViewModel() {

    private val mutableFollowers = MutableLiveData<List<Follower>>()
    val followers: LiveData<List<Follower>> = mutableFollowers

    /** Loads the followers of the selected event; a failed call leaves the list as it was. */
    fun loadFollowers() {
        viewModelScope.launch {
            runCatching { followersRepository.participantApi.getFollowing(AppColors.currentId()) }
                .getOrNull()?.let { mutableFollowers.value = it.followers }
        }
    }

    /** Removes [follower] from the user's followers; the list drops it once the backend agrees. */
    fun removeFollower(follower: Follower) {
        viewModelScope.launch {
            if (followersRepository.removeFollower(follower.id).data != null) {
                mutableFollowers.value = mutableFollowers.value.orEmpty() - follower
            }
        }
    }
}
