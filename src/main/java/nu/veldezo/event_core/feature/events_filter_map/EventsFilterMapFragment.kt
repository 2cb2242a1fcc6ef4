/*
 * Shows events on a full-screen map, with a bottom sheet that holds sport filters and event cards.
 * Filters from the activity-scoped MainViewModel are sent to the local view model through
 * applyFilters. The local view model's outputs then drive both lists, the sheet state, share
 * intents and the empty state. setUpMap waits for the map to be ready and loaded, then styles it
 * and routes marker taps to selectEvent through each marker's tag. It also checks or requests
 * location permission. positionMap runs once after the map is laid out and again on every sheet
 * slide. Each time it shifts the map so its centre stays in the area the sheet does not cover.
 */
package nu.veldezo.event_core.feature.events_filter_map

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.c
import androidx.camera.core.impl.utils.executor.g_2
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentEventsFilterMapBinding
import app.click.SpacingItemDecoration
import delegates.FragmentDelegates
import eventcards.EventCardAdapter
import eventsfiltermap.EventsFilterAdapter
import eventsearch.EventSearchViewModel as EventsFilterMapViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import main.MainViewModel
import markers.SportMarkers
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.Sport
import permissions.LocationPermissions
import sharing.ShareHelpers
import kotlin.coroutines.resume

@AndroidEntryPoint
class EventsFilterMapFragment : Hilt_EventsFilterMapFragment() {

    var googleMap: GoogleMap? = null
    /**
     * Set only in addEventMarker, when a marker is added with withItem true.
     */
    var selectedMarker: Pair<Marker, Event>? = null
    /**
     * Stays null until onViewCreated has configured the behavior, which is why its callers use a
     * safe call.
     */
    var bottomSheetBehavior: BottomSheetBehavior<*>? = null

    private val binding by c.X(this, FragmentEventsFilterMapBinding::bind) { googleMap = null }

    val mapViewModel: EventsFilterMapViewModel by viewModels()
    private val filterViewModel: MainViewModel by activityViewModels()

    private val fragmentLazy = FragmentDelegates.fragmentLazy(this)
    private val shareHelper = ShareHelpers.lazyFor(this)

    /**
     * Activity result launchers must be registered before the fragment is created, so this one is
     * set up as a field. The callback ignores the result map. It checks the permission again and
     * turns on the location layer only if a map exists.
     */
    private val locationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            val map = googleMap
            if (LocationPermissions.isGranted(requireContext(), false) && map != null) {
                map.isMyLocationEnabled = true
            }
        }
    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        // State changes are ignored. Only sliding moves the map.
        override fun onStateChanged(bottomSheet: View, newState: Int) = Unit

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // Recomputes the map position from the sheet's current top on every slide frame.
            positionMap(this@EventsFilterMapFragment, binding.map.measuredHeight, bottomSheet.y)
        }
    }
    private val eventsAdapter = EventsFilterAdapter { mapViewModel.toggleSport(it) }
    private val filterAdapterRef = EventCardAdapter(
        true,
        this::showEventDetail,
        { mapViewModel.toggleFavorite(it) },
        { mapViewModel.shareEvent(it) },
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A "sheet_closed" fragment result clears the selected event. The listener is registered
        // in onCreate, so it stays active for the fragment's whole lifecycle, not only while the
        // view exists.
        setFragmentResultListener("sheet_closed") { _, _ ->
            mapViewModel.deselectEvent()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Avoid content below system bars
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Only bottom padding is applied. The top is left without system bar padding.
            binding.root.updatePadding(bottom = systemBarsInsets.bottom)
            insets
        }

        binding.listButton.setOnClickListener {
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
        binding.backButton.setOnClickListener { parentFragmentManager.popBackStack() }

        g_2.w(binding.searchInput) { mapViewModel.search(it) }

        val behavior = BottomSheetBehavior.from(binding.bottomSheet.container)
        // The sheet starts half expanded. The list button at the top of this method expands it
        // fully.
        behavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
        behavior.addBottomSheetCallback(bottomSheetCallback)

        // Peek height follows the height of the sheet header
        binding.bottomSheet.header.doOnLayout {
            // The peek height follows the header. For example, a 96 px header leaves 96 px of the
            // sheet visible when it is collapsed.
            behavior.peekHeight = it.measuredHeight
        }
        bottomSheetBehavior = behavior

        binding.bottomSheet.sportsList.apply {
            addItemDecoration(SpacingItemDecoration(R.dimen.event_detail_event_margin, 6))
            adapter = eventsAdapter
        }

        binding.bottomSheet.eventsList.adapter = filterAdapterRef

        // Set up view models
        filterViewModel.filters.observe(viewLifecycleOwner) { mapViewModel.applyFilters(it) }

        mapViewModel.sports.observe(viewLifecycleOwner) { eventsAdapter.submitList(it) }
        mapViewModel.events.observe(viewLifecycleOwner) { filterAdapterRef.submitList(it) }
        // Lets the view model set the sheet state, for example after a selection.
        mapViewModel.bottomSheetState.observe(viewLifecycleOwner) { bottomSheetBehavior?.state = it }
        mapViewModel.selectedEvent.observe(viewLifecycleOwner) {
            // Each change in the selected event scrolls the cards back to the first position.
            binding.bottomSheet.eventsList.scrollToPosition(0)
        }
        mapViewModel.favoriteIds.observe(viewLifecycleOwner) { filterAdapterRef.favoriteIds = it }
        mapViewModel.shareText.observe(viewLifecycleOwner) {
            // The share text is wrapped in a plain-text ACTION_SEND intent before it is passed to
            // shareHelper.
            shareHelper.value(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, it))
        }
        mapViewModel.isEmpty.observe(viewLifecycleOwner) {
            binding.bottomSheet.eventsList.isVisible = !it
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Runs in the view's lifecycle scope, so a setup still suspended is cancelled when the
            // view is destroyed.
            setUpMap(this@EventsFilterMapFragment)
        }
    }

    fun addEventMarker(marker: Marker, event: Event, withItem: Boolean) {
        // Events with no sports use Sport.UNKNOWN for their icon.
        val sport = event.sports.firstOrNull() ?: Sport.UNKNOWN
        // A selected marker gets the largest z-index so it draws above the others, which use 400.
        // Anchoring at the bottom centre puts the tip of the pin on the position.
        googleMap?.addMarker(
            MarkerOptions()
                .position(marker.position)
                .zIndex(if (withItem) Float.MAX_VALUE else 400f)
                .icon(SportMarkers.icon(requireContext(), sport, withItem))
                .anchor(0.5f, 1f)
        )?.apply {
            // The tag carries the event so the marker click listener in setUpMap can read it back.
            tag = event

            if (withItem) {
                selectedMarker = Pair(this, event)
            }
        }
        // The old marker is removed after the new one is placed at the same position. If googleMap
        // is null, nothing is added, but the old marker is still removed.
        marker.remove()
    }

    companion object {
        @JvmStatic
        fun positionMap(fragment: EventsFilterMapFragment, height: Int, sheetY: Float) {
            // Center the map in the space not covered by the bottom sheet
            val offset = (height - sheetY) / 2
            // Example: map height 1000 and sheet top at 600 give an offset of 200. The view moves
            // up to span -200 to 800, and 200 px of padding at top and bottom centres the camera
            // at 300, the middle of the uncovered 0 to 600.
            fragment.binding.map.y = 0 - offset
            // Padding is an integer, so toInt drops the fraction of the offset.
            fragment.googleMap?.setPadding(0, offset.toInt(), 0, offset.toInt())
        }

        @JvmStatic
        suspend fun setUpMap(fragment: EventsFilterMapFragment) {
            val mapFragment = fragment.binding.map.getFragment<SupportMapFragment>()
            val map = suspendCancellableCoroutine<GoogleMap> { continuation ->
                mapFragment.getMapAsync { continuation.resume(it) }
            }
            // Wait until the map has finished loading
            suspendCancellableCoroutine<Unit> { continuation ->
                map.setOnMapLoadedCallback { continuation.resume(Unit) }
            }

            // Returns if the fragment is detached after loading. In that case googleMap is never
            // set and the map stays unconfigured.
            val context = fragment.context ?: return
            map.setMapStyle(MapStyleOptions.loadRawResourceStyle(context, R.raw.map_style))
            map.uiSettings.isMyLocationButtonEnabled = false
            // Markers carry their Event in the tag set by addEventMarker. Any other marker passes
            // null. Returning true consumes the click, so the map's default marker handling does
            // not run.
            map.setOnMarkerClickListener { marker ->
                fragment.mapViewModel.selectEvent(marker.tag as? Event)
                true
            }
            // Published before the permission step, so the launcher callback can find the map.
            fragment.googleMap = map

            // Request location permission before setting isMyLocationEnabled
            if (LocationPermissions.isGranted(fragment.requireContext(), false)) {
                val currentMap = fragment.googleMap
                if (LocationPermissions.isGranted(fragment.requireContext(), false) && currentMap != null) {
                    currentMap.isMyLocationEnabled = true
                }
            } else {
                // The result of this request is handled by the callback registered on
                // locationPermissionLauncher.
                val resultLauncher = fragment.locationPermissionLauncher
                if (!LocationPermissions.isGranted(fragment.requireContext(), false)) {
                    // Requests both fine and coarse location, and the result is handled by the
                    // fragment's locationPermissionLauncher.
                    resultLauncher.launch(
                        arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                        )
                    )
                }
            }

            // Move map up to accommodate the bottom sheet, then show it
            fragment.binding.map.doOnLayout {
                // Waits for the map view's layout so measuredHeight is real. The map is made
                // visible only after it has been positioned against the sheet's current top.
                positionMap(fragment, it.measuredHeight, fragment.binding.bottomSheet.container.y)
                fragment.binding.map.visibility = View.VISIBLE
            }
        }
    }
}
