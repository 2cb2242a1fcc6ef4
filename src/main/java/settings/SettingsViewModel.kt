package settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.registration.SignInState
import app.repository.SettingsRepository
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.SettingsButtonAction
import nu.veldezo.event_core.data.model.SettingsItem
import nu.veldezo.event_core.data.model.SettingsSwitchAction
import analytics.AnalyticsSender
import android.app.Application
import app.di.AppComponent2
import app.repository.ProfileRepository
import entrypoints.EntryPointAccessors
import network.json.Resource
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
        if (signedIn) {
            val eventSettings = profile?.eventSettings
            add(SettingsItem.Switch("Newsletter", eventSettings?.newsletter ?: false, SettingsSwitchAction.NEWSLETTER))
            add(SettingsItem.Switch("General updates", eventSettings?.generalUpdates ?: false, SettingsSwitchAction.GENERAL_UPDATES))
            add(SettingsItem.Switch("Live tracking updates", eventSettings?.trackingUpdates ?: false, SettingsSwitchAction.TRACKING_UPDATES))
            add(SettingsItem.Switch("Private account", profile?.isPrivate ?: false, SettingsSwitchAction.PRIVATE_ACCOUNT))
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

    /** The app graph, for the account's repository and the analytics sender. */
    private val graph by lazy {
        val application = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application
        EntryPointAccessors.get(AppComponent2::class.java, application)
    }
    val profileRepository: ProfileRepository by lazy { graph.profileRepositoryProvider.get() }
    val analytics by lazy { RoleSelectionTracker(graph.dependencyProviderProvider.get() as AnalyticsSender, 0) }

    init {
        // The rows follow the stored profile: built at once, and again each time a profile is stored (a saved PIN, a login).
        viewModelScope.launch { profileRepository.observeProfile().asFlow().collect { refresh() } }
    }

    /**
     * Sends a change of the account's settings ([update] gets the stored general and live tracking
     * update flags); the repository stores the profile the backend answers with, whose observer rebuilds
     * the rows. Without an answer the rows are rebuilt here, from the profile stored before.
     */
    suspend fun saveSettings(update: suspend ProfileRepository.(generalUpdates: Boolean, trackingUpdates: Boolean) -> Resource<Profile>) {
        mutableLoading.value = Loading.State.LOADING
        val settings = settingsRepository.getSettings()?.eventSettings
        val answered = runCatching { profileRepository.update(settings?.generalUpdates ?: false, settings?.trackingUpdates ?: false) }
            .getOrNull()?.dataOrNull()
        if (answered == null) refresh()
    }
}
