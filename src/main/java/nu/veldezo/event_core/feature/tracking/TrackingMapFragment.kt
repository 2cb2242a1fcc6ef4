/*
 * Shows a live race-tracking map with a participant pager, a bottom sheet and a bottom navigation
 * bar, and drives device location tracking around it. onCreate registers fragment-result listeners
 * and, if the route arguments ask for it, either opens the system location settings or starts
 * tracking in the location view model. onViewCreated wires the views to helper listeners, starts
 * the view model's loaders and observes its LiveData. It then waits for the map in setupMap before
 * collecting the race map flow. The permission helpers, startLocationUpdates and
 * removeLocationUpdates share one LocationRequest and one callback, and onPause stops updates and
 * clears the view models' tracking state.
 */
package nu.veldezo.event_core.feature.tracking

import com.google.android.gms.maps.GoogleMap as e_2
import settings.RoleSelectionTracker
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import androidx.camera.camera2.internal.J_2
import androidx.camera.core.c
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import content.ComposableContent
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentTrackingMapBinding
import dialogs.DialogBuilder as EventDialogBuilder
import analytics.AnalyticsEvent
import extensions.FragmentExtensions
import handlers.TrackingStateHandler
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import maps.MapReadyContinuation
import navigation.NavigationColors
import nu.veldezo.event_core.R
import app.eventfilter.FunctionObserver
import app.dashboard.ExploreCollector
import pager.PageChangeCallback
import permissions.LocationPermissions
import preferences.TrackingPreferences
import analytics.AnalyticsSpeedParams as AnalyticsProperties
import sheet.BottomSheetStateCallback
import nu.veldezo.event_core.util.AppColors as EventColors
import tracking.LiveLocationViewModel
import tracking.LocationServiceProvider
import tracking.MapLoadedContinuation
import tracking.ParticipantPagerAdapter
import tracking.TrackingDataLoader
import tracking.TrackingDialogClickListener
import tracking.TrackingEventsCollector
import tracking.TrackingFragmentResultListener
import tracking.TrackingLocationCallback
import tracking.TrackingMapClickListener
import tracking.TrackingMapFragmentArgs
import tracking.TrackingMapFunction
import tracking.TrackingMapListener
import tracking.TrackingMapObserver
import tracking.TrackingMapViewModel
import tracking.TrackingStateCollector
import tracking.TrackingUpdatesCollector

/**
 * Shows the live tracking map.
 */
@AndroidEntryPoint
class TrackingMapFragment : Hilt_TrackingMapFragment() {

    /**
     * The binding is built from the fragment's view by a property delegate, so it can only be read
     * between onCreateView and onDestroyView; onViewCreated is the first place here that uses it.
     */
    val binding: FragmentTrackingMapBinding by c.X(this, FragmentTrackingMapBinding::bind, TrackingMapFunction(this, 18))
    /**
     * Both view models are fragment-scoped, so they survive view recreation but not the fragment
     * itself.
     */
    val trackingViewModel: TrackingMapViewModel by viewModels()
    val locationViewModel: LiveLocationViewModel by viewModels()
    val navController: androidx.navigation.NavController by FragmentExtensions.lazyNavController(this)
    /**
     * Read in onCreate to decide whether tracking of the user's own location starts right away.
     */
    val routeArgs: TrackingMapFragmentArgs by navArgs()

    /**
     * Injected by Hilt before onCreate, so it must not be read from a field initializer.
     */
    @Inject
    lateinit var analytics: RoleSelectionTracker

    @Inject
    lateinit var trackingPreferences: TrackingPreferences

    /**
     * Stays null until setupMap has waited for both map readiness and the first map load, so code
     * that reads it earlier sees null.
     */
    var googleMap: e_2? = null
    /**
     * Created once with the fragment and reattached to each new view pager in onViewCreated.
     */
    val pagerAdapter = ParticipantPagerAdapter(TrackingMapFunction(this, 0))

    /**
     * Assigned in onViewCreated from the team sheet layout; null before that.
     */
    var bottomSheetBehavior: BottomSheetBehavior<*>? = null

    /**
     * Launcher for the location permission request.
     */
    val locationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), TrackingMapListener(this, 0))

    /**
     * Like the launcher above, it is registered while the fragment is constructed, which satisfies
     * the rule that result launchers are registered before the fragment is created. It asks for
     * the same two location permissions but reports to a different listener.
     */
    val backgroundPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), TrackingMapListener(this, 1))

    /** Configuration for retrieving location updates. */
    val locationRequest: LocationRequest =
        LocationRequest.create()
            .setInterval(5000L)
            .setFastestInterval(2500L)
            .setPriority(Priority.PRIORITY_HIGH_ACCURACY)

    /**
     * Callback that receives location updates.
     */
    val locationCallback = TrackingLocationCallback(0, this)

    /**
     * Built on first access to value, which happens in onCreate when tracking is requested or in
     * ensureLocationAvailable.
     */
    val locationServiceLazy = lazy(LocationServiceProvider(this, 0))

    /**
     * Runs again each time the view is recreated, so the analytics event, the listeners and the
     * observers below are all set up anew for each view.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // Log analytics event
        trackingViewModel.analytics.client.log(AnalyticsEvent("live_tracking_view", AnalyticsProperties()))

        // Prevent screen from turning off while this fragment is visible
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Handle window insets
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(binding.root, TrackingMapListener(this, 2))

        binding.fMapSportLayers.setOnClickListener(TrackingMapClickListener(this, 0))

        binding.fMapSportLocationButton.apply {
            // Tints the location button's icon with the app accent color.
            imageTintList = EventColors.accentTintList()

            setOnClickListener(TrackingMapClickListener(this@TrackingMapFragment, 1))
        }

        binding.fMapSportZoomToRouteButton.setOnClickListener(TrackingMapClickListener(this, 2))

        binding.fMapSportSkipPreviousButton.setOnClickListener(TrackingMapClickListener(this, 5))

        binding.fMapSportSkipNextSkipPrevious.selectedDotColor =
            EventColors.accentColor()

        binding.fMapSportTeamMenu.setOnClickListener(TrackingMapClickListener(this, 12))

        binding.fMapSportNavigation.itemRippleColor = EventColors.rippleTintList()

        binding.fMapSportTeamSheetPin.backgroundTintList = EventColors.accentTintList()

        binding.fMapSportTeamSheetSports.indeterminateTintList =
            EventColors.accentTintList()

        binding.fMapSportViewPager.run {
            // The pager adapter and page-change callback are fragment fields, and the page
            // callback is initialised at construction even though it is declared further down, so
            // it already exists here.
            setPageTransformer(J_2(20))
            adapter = pagerAdapter
            // Binds the skip-previous/next dot indicator to this pager so its dots follow the
            // current page.
            binding.fMapSportSkipNextSkipPrevious.attachTo(this)
            registerOnPageChangeCallback(pageChangeCallback)
        }

        // The sheet starts hidden; the callback is added before the state is set.
        bottomSheetBehavior =
            BottomSheetBehavior.from(binding.fMapSportTeamSheet.sheetLayout).apply {
                addBottomSheetCallback(bottomSheetCallback)
                state = BottomSheetBehavior.STATE_HIDDEN
            }
        binding.fMapSportNavigation.apply {
            NavigationColors.applyItemColors(
                this,
                EventColors.accentColor(),
                c.q(requireContext(), R.attr.event_foreground_color_disabled)
            )

            setOnItemSelectedListener(TrackingMapListener(this@TrackingMapFragment, 3))
        }
        // Set the initial checked item
        binding.fMapSportNavigation.selectedItemId = R.id.tracking_nav_menu_map

        binding.fMapSportParticipantPin.setOnClickListener(TrackingMapClickListener(this, 3))

        binding.fMapSportParticipantList.setOnClickListener(TrackingMapClickListener(this, 4))

        binding.fMapSportParticipantMeasure.setOnClickListener(TrackingMapClickListener(this, 6))

        binding.fMapSportParticipantTimer.setOnClickListener(TrackingMapClickListener(this, 7))

        binding.fMapSportParticipantViewDetails.setOnClickListener(TrackingMapClickListener(this, 8))

        binding.fMapSportActionPrimary.setOnClickListener(TrackingMapClickListener(this, 9))

        binding.fMapSportActionSecondary.setOnClickListener(TrackingMapClickListener(this, 10))

        binding.fMapSportActionTertiary.setOnClickListener(TrackingMapClickListener(this, 11))

        binding.fMapSportParticipantSearch.apply {
            // The compose content is disposed when the view tree's lifecycle is destroyed, so it
            // follows the fragment view rather than the fragment.
            setViewCompositionStrategy(androidx.compose.ui.platform.ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent(K0.b_2(-1639106998, ComposableContent(9, this@TrackingMapFragment), true))
        }

        // These four coroutines run in the view model's scope, so they keep going after this view
        // is destroyed and end only when the view model is cleared.
        trackingViewModel.viewModelScope.launch(block = TrackingDataLoader(trackingViewModel, null))
        trackingViewModel.viewModelScope.launch(block = TrackingStateCollector(trackingViewModel, null))
        trackingViewModel.viewModelScope.launch(block = TrackingUpdatesCollector(trackingViewModel, null))
        trackingViewModel.viewModelScope.launch(block = TrackingEventsCollector(trackingViewModel, null))

        c.C(trackingViewModel.mapState, viewLifecycleOwner, TrackingStateHandler(16, this))

        // Every LiveData observer is bound to viewLifecycleOwner, so each is removed when the view
        // is destroyed and is not delivered to a dead binding.
        trackingViewModel.participants.observe(
            viewLifecycleOwner,
            FunctionObserver(TrackingMapFunction(this, 1), 15)
        )
        trackingViewModel.selectedParticipants.observe(
            viewLifecycleOwner,
            FunctionObserver(TrackingMapFunction(this, 2), 15)
        )
        trackingViewModel.pointsOfInterest.observe(
            viewLifecycleOwner,
            FunctionObserver(TrackingMapFunction(this, 3), 15)
        )
        trackingViewModel.routes.observe(
            viewLifecycleOwner,
            FunctionObserver(TrackingMapFunction(this, 4), 15)
        )
        // Camera target changes go to a separate observer type rather than a FunctionObserver.
        trackingViewModel.cameraTarget.observe(viewLifecycleOwner, TrackingMapObserver(this, 2))

        locationViewModel.trackingEnabled.observe(
            viewLifecycleOwner,
            FunctionObserver(TrackingMapFunction(this, 5), 15)
        )
        locationViewModel.trackingErrors.observe(
            viewLifecycleOwner,
            FunctionObserver(TrackingMapFunction(this, 6), 15)
        )
        android.support.v4.media.session.b_2.i(locationViewModel.trackedParticipant, trackingViewModel.selectedParticipants)
            .observe(viewLifecycleOwner, FunctionObserver(TrackingMapFunction(this, 7), 15))
        locationViewModel.lastLocationUpdates.observe(
            viewLifecycleOwner,
            FunctionObserver(TrackingMapFunction(this, 8), 15)
        )

        // Start map
        FragmentExtensions.viewScope(this).launch {
            setupMap()
            // The race's moving participants are drawn on the set-up map as their data changes.
            trackingViewModel.raceMapFlow.collect(ExploreCollector(6, this@TrackingMapFragment))
        }
    }

    /**
     * Waits for the map and its first load, then styles it and enables the location layer.
     */
    suspend fun setupMap() {
        // getFragment returns the SupportMapFragment held by the map container view. Both waits
        // below must finish before the map is styled or stored in googleMap.
        val fragment = binding.mapContainer.getFragment<SupportMapFragment>()
        val map = suspendCancellableCoroutine<e_2> { continuation ->
            fragment.getMapAsync(MapReadyContinuation(continuation, 2))
        }
        // Like the wait above, this wait is cancellable, so leaving the view while the map is
        // still loading ends setupMap here.
        suspendCancellableCoroutine<Unit> { continuation ->
            map.setOnMapLoadedCallback(MapLoadedContinuation(continuation, 0))
        }

        // context is null once the fragment is detached, and then the custom style is skipped
        // rather than throwing.
        context?.let {
            map.setMapStyle(MapStyleOptions.loadRawResourceStyle(it, R.raw.map_style))
        }
        // Hides the map's built-in my-location button; the layout has its own location button.
        map.uiSettings.isMyLocationButtonEnabled = false
        map.setOnMarkerClickListener(TrackingMapListener(this, 5))

        // Only from here on can other members use the map.
        googleMap = map

        // Handle location permission
        if (hasLocationPermission(false)) {
            // Shows the my-location layer only when permission is already held. Otherwise the
            // permission request is launched, and its result goes to the listener given to
            // locationPermissionLauncher.
            googleMap?.isMyLocationEnabled = true
        } else if (!hasLocationPermission(false)) {
            locationPermissionLauncher.launch(
                arrayOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
            )
        }
    }

    /**
     * Callback for bottom sheet state changes.
     */
    val bottomSheetCallback = BottomSheetStateCallback(1, this)

    /**
     * Runs [onAvailable] once location permission is granted and location is enabled,
     * otherwise asks the user for what is missing.
     */
    fun ensureLocationAvailable(
        requestPermission: Boolean,
        onAvailable: () -> Unit
    ) {
        // The checks run in a fixed order, and the first that applies wins: rationale dialog, then
        // permission request, then location-services dialog, else onAvailable. For example, with
        // permission granted and location services off, the location dialog is shown and
        // onAvailable does not run. With permission missing, requestPermission false and location
        // services on, onAvailable runs.
        val hasPermission = hasLocationPermission(true)
        val showRationale =
            shouldShowRequestPermissionRationale("android.permission.ACCESS_FINE_LOCATION") ||
                shouldShowRequestPermissionRationale("android.permission.ACCESS_COARSE_LOCATION")
        // Reading value here builds the location service provider on first use.
        val locationEnabled = locationServiceLazy.value.isLocationEnabled(requireContext())

        if (showRationale) {
            showPermissionRationaleDialog()
        } else if (!hasPermission && requestPermission) {
            if (!hasLocationPermission(true)) {
                backgroundPermissionLauncher.launch(
                    arrayOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
                )
            }
        } else if (!locationEnabled) {
            // Its positive button goes to dialog listener 4, and the negative button only
            // dismisses the dialog.
            EventDialogBuilder(requireContext()).apply {
                setIcon(R.drawable.ic_location_permission, null)
                setTitle(R.string.live_tracking_permission_title)
                setMessage(R.string.live_tracking_permission_message)
                setPositiveButton(R.string.live_tracking_permission_title, TrackingDialogClickListener(this@TrackingMapFragment, 4))
                setNegativeButton(R.string.cancel)
                show()
            }
        } else {
            onAvailable()
        }
    }

    /**
     * Shows a dialog explaining why the location permission is needed.
     */
    fun showPermissionRationaleDialog() {
        // The positive button is handled by dialog listener 0; cancel only closes the dialog.
        EventDialogBuilder(requireContext()).apply {
            setIcon(R.drawable.ic_location_permission, null)
            setTitle(R.string.location_settings_title)
            setMessage(R.string.location_settings_message)
            setPositiveButton(R.string.location_settings_open, TrackingDialogClickListener(this@TrackingMapFragment, 0))
            setNegativeButton(R.string.cancel)
            show()
        }
    }

    /**
     * Shows a warning dialog when the app can't access the device's location.
     */
    fun showLocationUnavailableDialog() {
        val context = requireContext()

        // The single button has a null listener, so it only dismisses the dialog.
        EventDialogBuilder(context).apply {
            setIcon(R.drawable.ic_battery, null)
            setTitle(R.string.battery_optimization_title)
            setMessage(R.string.battery_optimization_message)
            setPositiveButtonText(context.getString(R.string.got_it), null)
            show()
        }
    }

    /**
     * Checks whether the app has location permissions from the user.
     */
    fun hasLocationPermission(strict: Boolean): Boolean {
        // Uses strict mode in ensureLocationAvailable and non-strict mode in setupMap and
        // startLocationUpdates, so the two paths can judge the same grants differently.
        return LocationPermissions.isGranted(requireContext(), strict)
    }

    /**
     * Tells Google Location Services to stop updating the user's location.
     */
    fun removeLocationUpdates() {
        // Takes the same callback instance that startLocationUpdates registers, because fused
        // location updates are removed by callback identity.
        LocationServices.getFusedLocationProviderClient(requireContext())
            .removeLocationUpdates(locationCallback)
    }

    /**
     * Requests location updates from Google Location Services, or asks for the location permission when it is missing.
     */
    fun startLocationUpdates() {
        if (hasLocationPermission(false)) {
            // Updates arrive on the main looper about every 5000 ms and no more often than every
            // 2500 ms, at high accuracy, as set in locationRequest.
            LocationServices.getFusedLocationProviderClient(requireContext())
                .requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())
        } else if (!hasLocationPermission(false)) {
            locationPermissionLauncher.launch(
                arrayOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
            )
        }
    }

    /**
     * Handles page change on the view pager.
     */
    val pageChangeCallback = PageChangeCallback(4, this)

    /**
     * registerForActivityResult and the route arguments are usable here, and requireContext is
     * valid because the fragment is already attached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Results arrive under these three keys, each routed to its own listener index.
        setFragmentResultListener("request_selected_race", TrackingFragmentResultListener(this, 0))

        setFragmentResultListener("request_selected_poi", TrackingFragmentResultListener(this, 1))

        setFragmentResultListener("sheet_closed", TrackingFragmentResultListener(this, 2))

        if (routeArgs.trackMeRequested) {
            // When location services are off, only the system settings screen is opened and
            // tracking does not start here.
            if (!locationServiceLazy.value.isLocationEnabled(requireContext())) {
                // Take user to location settings page to enable location services
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            } else {
                // removeLocationUpdates is passed as a function reference, bound to this fragment.
                locationViewModel.startTracking(::removeLocationUpdates)
            }
        }
    }

    override fun onDestroyView() {
        // Safe calls skip the clear when the fragment no longer has an activity; this undoes the
        // keep-screen-on flag set in onViewCreated.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()

        // Location updates stop each time the fragment pauses; nothing in this fragment restarts
        // them on resume.
        removeLocationUpdates()

        val viewModel = trackingViewModel
        // Cancels the refresh timer and empties loadedParticipants while the fragment is paused.
        viewModel.refreshTimer.cancel()
        viewModel.loadedParticipants.clear()

        val liveLocationViewModel = locationViewModel
        // The tracking job is cancelled with no cause, and the field is reset to null so the
        // cancelled job is no longer held.
        liveLocationViewModel.trackingJob?.cancel(null)
        liveLocationViewModel.trackingJob = null
    }
}
