package profilesetup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.repository.ProfileRepository
import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.profile.setup.FIAUserRole

/**
 * The role step of the profile setup. [state] tells whether the stored profile already had a role
 * for this event; a chosen role is sent in the event settings.
 */
class ProfileSetupRoleViewModel(private val profileRepository: ProfileRepository) : BaseViewModel() {
    /** As the default ViewModel factory makes it: the repository comes from the application graph. */
    constructor(handle: androidx.lifecycle.SavedStateHandle) : this(setup.GraphAccess.profileRepository())


    data class RoleState(val initialRoleSet: Boolean, val role: FIAUserRole?)

    private val mutableSelectedRole = MutableLiveData<FIAUserRole?>(null)
    val selectedRole: LiveData<FIAUserRole?> = mutableSelectedRole

    private val mutableState = MutableLiveData<RoleState>()
    val state: LiveData<RoleState> = mutableState

    init {
        viewModelScope.launch {
            val role = FIAUserRole.of(profileRepository.getCurrentProfile()?.eventSettings?.role)
            mutableSelectedRole.value = role
            mutableState.value = RoleState(initialRoleSet = role != null, role = role)
        }
    }

    fun updateRole(role: FIAUserRole) {
        mutableSelectedRole.value = role
        viewModelScope.launch {
            startLoading()
            profileRepository.updateSettings(mapOf("event_settings" to mapOf("role" to role.profileRole.name.lowercase())))
            mutableState.value = RoleState(initialRoleSet = false, role = role)
            stopLoading()
        }
    }
}
