package settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.registration.SignInState
import app.repository.SettingsRepository
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.SettingsButtonAction
import nu.veldezo.event_core.data.model.SettingsItem
import nu.veldezo.event_core.feature.settings.Loading
import nu.veldezo.event_core.util.AppColors
import preferences.UserPreferences

/** The settings screen: its rows for the signed-in state and stored profile, and the event it is for. */
class SettingsViewModel(
    val handle: SavedStateHandle,
    val settingsRepository: SettingsRepository,
) : ViewModel() {
    private val mutableLoading = MutableLiveData<Loading.State>()
    val loadingLiveData: LiveData<Loading.State> = mutableLoading

    val eventLiveData: LiveData<Event?> = AppColors.selectedEvent.asLiveData()

    private val mutableSettings = MutableLiveData<List<SettingsItem>>()
    val settingsLiveData: LiveData<List<SettingsItem>> = mutableSettings

    init {
        viewModelScope.launch { refresh() }
    }

    /** Reads the stored profile again and rebuilds the rows. */
    suspend fun refresh() {
        mutableLoading.value = Loading.State.LOADING
        val profile = if (SignInState.isLoggedIn()) runCatching { settingsRepository.getSettings() }.getOrNull() else null
        mutableSettings.value = items(SignInState.isLoggedIn(), profile)
        mutableLoading.value = Loading.State.SUCCESS
    }

    /** Signs the account out on this device and shows the signed-out rows. */
    suspend fun logout() {
        UserPreferences.token = null
        SignInState.update(false)
        refresh()
    }

    private fun items(signedIn: Boolean, profile: Profile?): List<SettingsItem> = buildList {
        add(SettingsItem.Header("Account"))
        if (signedIn) {
            add(SettingsItem.ValueButton("Edit profile", profile?.fullName()?.ifEmpty { null }, SettingsButtonAction.EDIT_PROFILE))
        } else {
            add(SettingsItem.Button("Log in", SettingsButtonAction.LOG_IN))
            add(SettingsItem.Button("Register", SettingsButtonAction.REGISTER))
        }
        add(SettingsItem.Header("App"))
        add(SettingsItem.Button("Appearance", SettingsButtonAction.APPEARANCE))
        add(SettingsItem.Button("Units", SettingsButtonAction.UNITS))
        if (AppColors.isEnabled()) add(SettingsItem.Button("Features", SettingsButtonAction.FEATURES))
        add(SettingsItem.Header("About"))
        add(SettingsItem.Button("Feedback", SettingsButtonAction.FEEDBACK))
        add(SettingsItem.Button("About", SettingsButtonAction.ABOUT))
        add(SettingsItem.Button("Privacy policy", SettingsButtonAction.PRIVACY_POLICY))
        add(SettingsItem.Button("Terms of use", SettingsButtonAction.TERMS_OF_USE))
        if (signedIn) add(SettingsItem.Button("Log out", SettingsButtonAction.LOG_OUT))
    }
}
