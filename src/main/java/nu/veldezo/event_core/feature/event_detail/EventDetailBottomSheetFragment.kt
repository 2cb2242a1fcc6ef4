/*
 * Shows one event's details in a bottom sheet dialog. The event id from the navigation arguments
 * is handed to the view model in onCreate. The view model's LiveData then fills the info list, the
 * photo list and the description, and enables the event button once an event exists. Tapping the
 * description animates it between its full height and one line. A lite-mode map is added as a
 * child fragment by a coroutine that suspends until the map is ready and loaded. Only after that
 * does the coroutine style the map and store it in mapHolder.
 */
package nu.veldezo.event_core.feature.event_detail

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.camera.core.c
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentEventDetailBottomSheetBinding
import delegates.FragmentDelegates
import eventdetail.EventDetailBottomSheetFragmentArgs
import eventdetail.EventDetailViewModel
import eventdetail.EventInfoAdapter
import eventdetail.VisibilityAnimatorListener
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import notifications.SpacingItemDecoration as ListItemDecoration
import main.MainViewModel
import mapsupport.MapReference
import photos.PhotosAdapter
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

@AndroidEntryPoint
class EventDetailBottomSheetFragment : Hilt_EventDetailBottomSheetFragment() {

    var googleMapRef: MapReference? = null
    /**
     * Assigned only as the last step of setUpMap, after the map has loaded. The block given with
     * the binding resets it to null.
     */
    var mapHolder: GoogleMap? = null

    private val binding by c.X(this, FragmentEventDetailBottomSheetBinding::bind) { mapHolder = null }

    val viewModel: EventDetailViewModel by viewModels()
    /**
     * Scoped to the activity, so openEvent reaches a view model that outlives this sheet.
     */
    private val sheetTracker: MainViewModel by activityViewModels()
    private val fragmentLazy = FragmentDelegates.fragmentLazy(this)
    private val args: EventDetailBottomSheetFragmentArgs by navArgs()
    private val photosAdapter = PhotosAdapter(this, true)
    private val infoAdapter = EventInfoAdapter(EventInfoAdapter.DIFF_CALLBACK)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // With skipCollapsed set, dragging the sheet down hides it instead of stopping at the
        // collapsed state.
        dialog.behavior.skipCollapsed = true
        return dialog
    }

    /**
     * The id is set in onCreate, so the view model already has it before any view observer in
     * onViewCreated attaches.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Pass the navigation argument to the view model
        viewModel.eventId.value = args.eventId
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Layout changes inside content are animated only within it, and are not passed up to the
        // sheet's parent views.
        binding.content.layoutTransition.setAnimateParentHierarchy(false)

        binding.closeButton.setOnClickListener { dismiss() }
        binding.eventButton.setOnClickListener { sheetTracker.openEvent(args.eventId) }

        binding.photoList.adapter = photosAdapter

        binding.infoList.adapter = infoAdapter
        binding.infoList.addItemDecoration(ListItemDecoration(3, this))

        binding.description.setOnClickListener {
            val description = binding.description
            // The tag holds the expand state: null means collapsed. With a line height of 20 px
            // and 6 lines, the first tap animates to 120 px and sets the tag. The next tap shrinks
            // the text back to 20 px and clears the tag.
            if (description.tag == null) {
                animateTextHeight(description, View.VISIBLE, description.lineHeight * description.lineCount)
                description.tag = Unit
            } else {
                animateTextHeight(description, View.VISIBLE, description.lineHeight)
                description.tag = null
            }
        }

        // Set up view models
        viewModel.event.observe(viewLifecycleOwner) { event ->
            binding.eventButton.isEnabled = event != null
        }
        viewModel.infoItems.observe(viewLifecycleOwner) { infoAdapter.submitList(it) }
        viewModel.description.observe(viewLifecycleOwner) { binding.description.text = it }
        viewModel.photos.observe(viewLifecycleOwner) { photosAdapter.submitList(it) }

        // Set up map
        lifecycleScope.launch {
            // Setting up the map suspends twice, once for the map and once for its loading, so it
            // runs in a coroutine and does not hold up onViewCreated.
            setUpMap(this@EventDetailBottomSheetFragment)
        }
    }

    companion object {
        @JvmStatic
        suspend fun setUpMap(fragment: EventDetailBottomSheetFragment) {
            val options = GoogleMapOptions()
            // Lite mode shows a static image of the map with limited interaction.
            options.liteMode(true)
            val mapFragment = SupportMapFragment.newInstance(options)
            // Uses replace into mapContainer, so calling this again swaps the map fragment instead
            // of stacking another one.
            fragment.childFragmentManager.beginTransaction()
                .replace(fragment.binding.mapContainer.id, mapFragment)
                .commit()

            // Turns the getMapAsync callback into a suspending call that resumes with the map.
            val map = suspendCancellableCoroutine<GoogleMap> { continuation ->
                mapFragment.getMapAsync { continuation.resume(it) }
            }
            // Wait until the map has finished loading
            suspendCoroutine<Unit> { continuation ->
                map.setOnMapLoadedCallback { continuation.resume(Unit) }
            }

            // The context is null if the fragment was detached while waiting. In that case the
            // style is skipped, but the rest of the setup still runs.
            val context = fragment.context
            if (context != null) {
                map.setMapStyle(MapStyleOptions.loadRawResourceStyle(context, 2131952112))
            }
            map.isMyLocationEnabled = false
            map.uiSettings.isMapToolbarEnabled = false
            map.setOnMapClickListener { true }
            // The map is published only after it is loaded and configured.
            fragment.mapHolder = map
        }

        @JvmStatic
        fun animateTextHeight(view: TextView, visibility: Int, height: Int) {
            // Plays three 200 ms steps in order: fade out, change the height, fade in, for 600 ms
            // in total. The visibility argument is handled by the listener on the resize step.
            val fadeOut = ObjectAnimator.ofFloat(view, "alpha", 0f).apply { duration = 200 }
            // Animating "height" calls TextView.setHeight with values up to the target pixel
            // height.
            val resize = ObjectAnimator.ofInt(view, "height", height).apply {
                duration = 200
                addListener(VisibilityAnimatorListener(view, visibility))
            }
            val fadeIn = ObjectAnimator.ofFloat(view, "alpha", 1f).apply { duration = 200 }
            AnimatorSet().apply {
                playSequentially(fadeOut, resize, fadeIn)
            }.start()
        }
    }
}
