package nu.veldezo.event_core.feature.timeline

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.dashboard.DispatchingReference
import app.main.StartupViewModel
import device.DeviceInfo
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.OnboardingPart

/** Makes sure this device has its profile on the backend, and stores it (its onboarding part with it) for the event home's startup flow. */
fun StartupViewModel.initialize(@Suppress("UNUSED_PARAMETER") device: DeviceInfo) {
    viewModelScope.launch { profileRepository.refreshProfile() }
}

/** The onboarding part that follows the profile's current one for this event; null once onboarding is over. */
val StartupViewModel.onboardingPart: LiveData<OnboardingPart?>
    get() = profileLiveData.map { profile -> (profile?.eventSettings?.onboardingPart ?: OnboardingPart.None).getNextPart(null) }

/** Hands [part] to the main screen, which opens it. */
fun StartupViewModel.showOnboardingPart(part: OnboardingPart) {
    DispatchingReference(1, this, StartupViewModel::class.java, "showOnboardingPart",
        "showOnboardingPart(Lnu/veldezo/event_core/data/model/OnboardingPart;)V", 0, 2).invoke(part)
}
