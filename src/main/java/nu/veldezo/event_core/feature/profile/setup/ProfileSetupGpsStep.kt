package nu.veldezo.event_core.feature.profile.setup

import android.Manifest
import android.content.Intent
import android.provider.Settings
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import nu.veldezo.event_core.R
import setup.GpsState
import setup.GpsViewModel
import setup.SetupViewModel

/** The device's location settings. */
class LocationService {
    fun settingsIntent() = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
}

fun ProfileSetupGpsFragment.Companion.newInstance(isLastPage: Boolean) = ProfileSetupGpsFragment().apply {
    arguments = android.os.Bundle().apply { putBoolean("extra_is_last_page", isLastPage) }
}

internal fun ProfileSetupGpsFragment.onLocationPermissionResult(granted: Boolean) {
    gpsViewModelOf(this).locationPermissionGranted.value = granted
}

/** Location off opens its settings, a missing permission is asked for, and with both the step is done. */
internal fun ProfileSetupGpsFragment.onContinueClicked() {
    when (gpsViewModelOf(this).gpsEnabledState.value) {
        GpsState.LOCATION_OFF -> startActivity(LocationService().settingsIntent())
        GpsState.PERMISSION_MISSING -> locationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        else -> hiltNavGraphViewModels<SetupViewModel>(R.id.profile_setup_graph).value.nextPage()
    }
}

internal fun ProfileSetupGpsFragment.onGpsStateChanged(state: GpsState) {
    binding.title.setText(
        when (state) {
            GpsState.LOCATION_OFF -> R.string.profile6_gps_location_off
            GpsState.PERMISSION_MISSING -> R.string.profile6_gps_permission
            GpsState.GRANTED -> R.string.profile6_gps_granted
        },
    )
    binding.continueButton.setText(if (state == GpsState.GRANTED) R.string.profile6_continue else R.string.profile6_gps_allow)
}

/** The page's own GpsViewModel (the one its gpsViewModel property holds). */
private fun gpsViewModelOf(fragment: ProfileSetupGpsFragment) = fragment.viewModels<GpsViewModel>().value

fun ProfileSetupLiveTrackingFragment.Companion.newInstance(isLastPage: Boolean) = ProfileSetupLiveTrackingFragment().apply {
    arguments = android.os.Bundle().apply { putBoolean("extra_is_last_page", isLastPage) }
}
