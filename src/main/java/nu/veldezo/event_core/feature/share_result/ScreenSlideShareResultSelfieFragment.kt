/*
 * Shows the selfie of the latest result and a static map as one page of the share flow. A new
 * latest result hides the selfie, shows a spinner and asks the view model for a drawable sized to
 * the selfie view. The drawable LiveData then reveals the image and hides the spinner. The map is
 * configured in a coroutine once loaded, and a fragment result on requestKey wires the empty bar
 * to send a click result back.
 */
package nu.veldezo.event_core.feature.share_result

import nu.veldezo.event_core.util.viewBinding

import nu.veldezo.event_core.util.AppColors

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.event.EventViewModel
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.maps.android.ktx.awaitMap
import com.google.maps.android.ktx.awaitMapLoad
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import nu.veldezo.event_core.R
import nu.veldezo.event_core.databinding.FragmentShareResultSelfiePageBinding

class ScreenSlideShareResultSelfieFragment : Fragment() {
    /**
     * Exposes the same Lazy that the viewModel property delegates to, so both resolve to one
     * activity-scoped instance.
     */
    val viewModelLazy = activityViewModels<EventViewModel>()
    private val viewModel: EventViewModel by viewModelLazy

    /**
     * The block passed to viewBinding clears googleMap whenever that helper invokes it.
     */
    private val binding by viewBinding(FragmentShareResultSelfiePageBinding::bind) { googleMap = null }

    /**
     * Stays null until setupMap has configured the map, because the assignment happens only after
     * the apply block completes.
     */
    var googleMap: GoogleMap? = null

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        binding.spinner.indeterminateTintList = AppColors.tintList()

        viewModel.latestResultLiveData.observe(viewLifecycleOwner) { result ->
            binding.selfie.visibility = View.GONE
            binding.spinner.visibility = View.VISIBLE
            // Width and height are read when the result arrives, and before the first layout pass
            // both are 0. A null result passes a null URL.
            viewModel.loadSelfieDrawable(
                result?.selfieUrl,
                binding.selfie.width,
                binding.selfie.height,
            )
        }

        viewModel.selfieDrawableLiveData.observe(viewLifecycleOwner) {
            binding.selfie.setImageDrawable(it)
            binding.selfie.visibility = View.VISIBLE
            binding.spinner.visibility = View.GONE
        }

        // Set up the map once it has loaded
        viewLifecycleOwner.lifecycleScope.launch { setupMap() }

        // getBoolean falls back to false when the overlay flag is absent. The click listener is
        // set again on every result, replacing the previous one.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "requestKey",
            viewLifecycleOwner,
        ) { _, result ->
            binding.emptyBar.isClickable = result.getBoolean(BUNDLE_SLIDING_FRAGMENT_OVERLAY)
            binding.emptyBar.setOnClickListener {
                // Reports the click to whatever listens for BUNDLE_KEY_SLIDING_FRAGMENT on the
                // activity's fragment manager.
                requireActivity().supportFragmentManager.setFragmentResult(
                    BUNDLE_KEY_SLIDING_FRAGMENT,
                    bundleOf(BUNDLE_SLIDING_FRAGMENT_CLICK to true),
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_share_result_selfie_page, container, false)

    /**
     * Runs in the view's lifecycleScope, not the fragment's. It suspends until the map is ready
     * and loaded, then disables gestures and the toolbar so the map stays static.
     */
    private suspend fun setupMap() {
        googleMap =
            binding.map.getFragment<SupportMapFragment>()
                .awaitMap()
                .apply {
                    awaitMapLoad()
                    // The waits ignore cancellation, so a view destroyed meanwhile ends setupMap here.
                    currentCoroutineContext().ensureActive()
                    uiSettings.setAllGesturesEnabled(false)
                    uiSettings.isMapToolbarEnabled = false
                    setOnMapClickListener {
                    }
                    setOnCameraIdleListener {
                    }
                }
    }
}
