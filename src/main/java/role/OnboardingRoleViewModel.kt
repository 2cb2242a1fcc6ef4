package role

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.event.LiveEvent
import app.repository.ProfileRepository
import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.onboarding.role.ParticipantRole

/** The onboarding's role step: the chosen role goes to the event settings, then [roleSelection] hands it on once. */
class OnboardingRoleViewModel(private val profileRepository: ProfileRepository) : BaseViewModel() {

    private val mutableRoleSelection = LiveEvent<ParticipantRole?>(1)
    val roleSelection: LiveData<ParticipantRole?> = mutableRoleSelection

    /** [index] is the toggle's position, which is the role's position in [ParticipantRole]. */
    fun setParticipantRole(index: Int) {
        val role = ParticipantRole.values()[index]
        viewModelScope.launch {
            startLoading()
            role.profileRole?.let {
                profileRepository.updateSettings(mapOf("event_settings" to mapOf("role" to it.name.lowercase())))
            }
            stopLoading()
            mutableRoleSelection.value = role
        }
    }
}
