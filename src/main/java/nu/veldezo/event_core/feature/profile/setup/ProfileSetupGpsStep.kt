package nu.veldezo.event_core.feature.profile.setup

import android.content.Intent
import android.provider.Settings
import androidx.fragment.app.viewModels
import app.click.ClickHandler
import app.participants.DelegatingLambda
import app.viewmodel2.ProfileSetupState
import setup.GpsViewModel

/** The device's location settings. */
class LocationService {
    fun settingsIntent() = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
}

/** The GPS page (DispatchingReference 18). */
fun ProfileSetupGpsFragment.Companion.newInstance(isLastPage: Boolean) = setup.ProfileSetupManager.page(18)(isLastPage) as ProfileSetupGpsFragment

internal fun ProfileSetupGpsFragment.onLocationPermissionResult(granted: Boolean) {
    gpsViewModelOf(this).locationPermissionGranted.value = granted
}

/** The continue button does what the page's state asks (ClickHandler 15): location settings, the permission, or the next step. */
internal fun ProfileSetupGpsFragment.onContinueClicked() {
    val state = gpsViewModelOf(this).gpsEnabledState.value ?: return
    ClickHandler(state, 15, this).onClick(binding.continueButton)
}

/** The page shows its state's title, tint, description and button (DelegatingLambda 23). */
internal fun ProfileSetupGpsFragment.onGpsStateChanged(state: ProfileSetupState) {
    DelegatingLambda(23, this).invoke(state)
}

/** The page's own GpsViewModel (the one its gpsViewModel property holds). */
private fun gpsViewModelOf(fragment: ProfileSetupGpsFragment) = fragment.viewModels<GpsViewModel>().value

/** The live tracking page (DispatchingReference 17). */
fun ProfileSetupLiveTrackingFragment.Companion.newInstance(isLastPage: Boolean) = setup.ProfileSetupManager.page(17)(isLastPage) as ProfileSetupLiveTrackingFragment
