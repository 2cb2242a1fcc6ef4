/*
 * Shows one event's timetables in a list beside a Google map. onCreate passes the navigation
 * argument's event id to the view model and starts the event and timetable loads in the view
 * model's scope. onViewCreated sets up insets, buttons and LiveData observers, then starts
 * setUpMap in the view lifecycle scope. The map field stays null until setUpMap finishes, so
 * readers such as the search observer use a safe call. An empty search query refetches data and
 * clears the map's markers.
 */
package nu.veldezo.event_core.feature.timetable

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.maps.android.ktx.awaitMap
import com.google.maps.android.ktx.awaitMapLoad
import dagger.hilt.android.AndroidEntryPoint
import delegates.FragmentDelegates
import extensions.toColorStateList
import features.onPermissionsGranted
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import nu.veldezo.event_core.R
import nu.veldezo.event_core.databinding.FragmentTimetableBinding
import nu.veldezo.event_core.global.Feature
import nu.veldezo.event_core.util.AppColors as Colors

@AndroidEntryPoint
class TimetableFragment : Hilt_TimetableFragment() {

    val binding by androidx.camera.core.c.X(this, FragmentTimetableBinding::bind) { map = null }

    private val timetableViewModel by viewModels<TimetableViewModel>()

    private val fragmentLazy = FragmentDelegates.lazyOf(this)

    private val args by navArgs<TimetableFragmentArgs>()

    /**
     * Written only by setUpMap once configuration is done; read by the search observer.
     */
    private var map: GoogleMap? = null

    private val timetableAdapter = TimetableAdapter(TimetableAdapter.DIFF_CALLBACK)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Initialize the view model
        val viewModel = timetableViewModel
        val eventId = args.eventId
        // Stores the id in the view model before either load starts; each load also receives the
        // id directly.
        viewModel.eventId.value = eventId
        // Two separate launches let the event and the timetables load at the same time rather than
        // one after the other.
        viewModel.viewModelScope.launch { viewModel.loadEvent(eventId) }
        viewModel.viewModelScope.launch { viewModel.loadTimetables(eventId) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Also animates bounds changes inside mapContainer, which a default LayoutTransition
        // leaves unanimated.
        binding.mapContainer.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)

        // Setup edge to edge insets
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val systemBarsInsets = insets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.systemBars())
            // Bottom padding follows only the keyboard: it is 0 when the keyboard is closed and
            // grows to the keyboard height when it opens.
            val bottomInsets = insets.getInsets(WindowInsetsCompat.Type.ime())

            // Adjust paddings according to global insets
            binding.root.updatePadding(
                left = systemBarsInsets.left,
                top = systemBarsInsets.top,
                right = systemBarsInsets.right,
                bottom = bottomInsets.bottom,
            )
            // Returned unconsumed so child views still receive the insets.
            insets
        }

        // Edit search query
        binding.editFinishSearch.setOnClickListener {
            // The searchQuery observer handles the rest: an empty value triggers a refetch and
            // clears the map.
            timetableViewModel.setSearchQuery("")
        }

        // Show live tracking
        binding.btnLiveTracking.onPermissionsGranted(arrayOf(Feature.LIVE_TRACKING), true) {
            findNavController().navigate(TimetableFragmentDirections.actionShowLiveTracking())
        }

        binding.btnInfo.apply {
            iconTint = Colors.secondaryList
            setTextColor(Colors.secondary)
            setOnClickListener {
                findNavController().navigate(TimetableFragmentDirections.actionEditConfig())
            }
        }

        // Setup recyclers
        binding.progressBar.indeterminateTintList = Colors.secondaryList
        binding.recyclerTimetables.adapter = timetableAdapter

        binding.btnLiveTracking.setTextColor(Colors.secondary.toColorStateList())

        // Observe
        timetableViewModel.timetables.observe(viewLifecycleOwner, ::setTimetables)

        // Runs on every query change, including the empty value set by editFinishSearch.
        timetableViewModel.searchQuery.observe(viewLifecycleOwner) {
            if (it.isEmpty()) {
                timetableViewModel.fetch()
                // Map clearing is skipped while setUpMap is still waiting for the map, because map
                // stays null until setUpMap stores it.
                map?.clear()
                return@observe
            }

            // For a non-empty query, focuses the search field and writes the query into it.
            with(binding.editSearch) {
                requestFocus()
                setText(it)
            }
        }

        timetableViewModel.isLoading.observe(viewLifecycleOwner) {
            binding.progressBar.isVisible = it
        }

        androidx.camera.core.c.A(timetableViewModel.event, viewLifecycleOwner) { event ->
            binding.title.text = event.name
        }

        viewLifecycleOwner.lifecycleScope.launch {
            setUpMap()
        }
    }

    private fun setTimetables(timetables: List<Timetable>?) {
        timetableAdapter.submitList(timetables)
        // The group is hidden only for null; an empty list still shows it.
        binding.group.isVisible = timetables != null
    }

    /**
     * Waits for the map to load, configures it and only then makes it available to the fragment.
     */
    private suspend fun setUpMap() {
        val mapFragment = binding.map.getFragment<SupportMapFragment>()
        // awaitMap returns the map once it exists, and awaitMapLoad then waits for it to finish
        // loading, so styling happens after the load.
        val googleMap = mapFragment.awaitMap()
        googleMap.awaitMapLoad()
        // The waits ignore cancellation, so a view destroyed meanwhile ends setUpMap here.
        currentCoroutineContext().ensureActive()
        // With no context the style is skipped, but the rest of the configuration still runs.
        context?.let { googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(it, R.raw.style_map)) }
        // Returning true consumes the click, so only the info window opens and the default
        // marker-click behaviour is skipped.
        googleMap.setOnMarkerClickListener { marker ->
            marker.showInfoWindow()
            true
        }
        googleMap.setOnInfoWindowClickListener { marker -> marker.hideInfoWindow() }
        googleMap.uiSettings.isRotateGesturesEnabled = false
        googleMap.uiSettings.isMapToolbarEnabled = false
        googleMap.uiSettings.isMyLocationButtonEnabled = false
        // Assigned last, so other code never sees a map that is only partly configured.
        map = googleMap
    }
}
