/*
 * One setup page that asks for location access and tracks whether location services are switched
 * on. On each resume it reads the system location switch and the fine location permission. It
 * writes each one into GpsViewModel only when it differs, so returning from system settings or a
 * permission dialog refreshes the state. The view observes gpsEnabledState from the same view
 * model. Both permission launchers are registered as property initializers, before the fragment is
 * created, and each reports one granted flag to onLocationPermissionResult.
 */
package nu.veldezo.event_core.feature.profile.setup

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.c
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import dagger.hilt.android.AndroidEntryPoint
import nu.veldezo.event_core.R
import nu.veldezo.event_core.databinding.FragmentProfileSetupGpsBinding
import app.weather.DispatchAction
import setup.GpsViewModel
import setup.SetupViewModel
import nu.veldezo.event_core.util.AppColors

@AndroidEntryPoint
class ProfileSetupGpsFragment : Hilt_ProfileSetupGpsFragment() {

    val binding by c.X(this, FragmentProfileSetupGpsBinding::bind)
    /**
     * Scoped to this fragment, unlike SetupViewModel, which lives as long as the
     * profile_setup_graph back stack entry.
     */
    private val gpsViewModel by viewModels<GpsViewModel>()
    private val setupViewModel by hiltNavGraphViewModels<SetupViewModel>(R.id.profile_setup_graph)

    /**
     * Launcher for location permission requests.
     */
    internal val locationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { permissionGranted ->
            onLocationPermissionResult(permissionGranted)
        }

    /** Asks for fine and coarse location at once; fine location decides the result. */
    internal val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
            onLocationPermissionResult(results[Manifest.permission.ACCESS_FINE_LOCATION] == true)
        }

    /**
     * Returns the same graph-scoped SetupViewModel instance as setupViewModel.
     */
    internal val viewModel get() = setupViewModel
    /**
     * Scoped to profile_setup_navigation, a different graph id from the one SetupViewModel uses,
     * so the two do not share a scope.
     */
    val viewModelLazy = hiltNavGraphViewModels<app.profilesetup.ProfileSetupViewModel>(R.id.profile_setup_navigation)
    /**
     * Built on first access of value. gpsStepFlag casts that value to Boolean and throws
     * ClassCastException if it holds anything else.
     */
    val argumentLazy = lazy(DispatchAction(11, this))

    /** Whether this is the flow's last page. */
    internal val gpsStepFlag get() = argumentLazy.value as Boolean

    /**
     * Creates the LocationService only on first access and keeps that one instance for the life of
     * the fragment.
     */
    private val lazyLocationService = lazy {
        LocationService()
    }

    override fun onResume() {
        super.onResume()

        // Update GPS state in viewmodel
        val locationManager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val locationEnabled = LocationManagerCompat.isLocationEnabled(locationManager)
        // Comparing first means a resume with unchanged state writes nothing to the view model.
        if (locationEnabled != gpsViewModel.locationServicesEnabled.value) {
            gpsViewModel.locationServicesEnabled.value = locationEnabled
        }

        // Only fine location counts here, which matches permissionLauncher: it also decides its
        // result by the fine location entry alone.
        val permissionGranted = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
        if (permissionGranted != gpsViewModel.locationPermissionGranted.value) {
            gpsViewModel.locationPermissionGranted.value = permissionGranted
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Returns the insets untouched, so the root gets no system bar padding.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, windowInsets ->
            windowInsets
        }

        binding.continueButton.apply {
            setTextColor(AppColors.primaryColor())

            setOnClickListener {
                onContinueClicked()
            }
        }

        // Observe gps state
        gpsViewModel.gpsEnabledState.observe(viewLifecycleOwner) { event ->
            onGpsStateChanged(event)
        }

    }

    companion object

}
