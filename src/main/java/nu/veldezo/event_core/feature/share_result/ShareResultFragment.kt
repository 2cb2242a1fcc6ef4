/*
 * Hosts the share-result flow: a pager of share pages, a header with close and next buttons, a
 * share button and a Compose colour picker. Its state lives in the activity-scoped EventViewModel,
 * which the pages use as well. The timeline source from the navigation arguments is stored in
 * onCreate, before any view exists. The view then watches the event for missing results and
 * collects share intents and messages.
 */
package nu.veldezo.event_core.feature.share_result

import navigation.lazyNavController

import nu.veldezo.event_core.util.viewBinding

import nu.veldezo.event_core.util.AppColors

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import app.event.EventViewModel
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import dagger.hilt.android.AndroidEntryPoint
import nu.veldezo.event_core.R
import nu.veldezo.event_core.databinding.FragmentShareResultBinding

@AndroidEntryPoint
class ShareResultFragment : Hilt_ShareResultFragment() {
    val binding by viewBinding(FragmentShareResultBinding::bind)

    private lateinit var viewPager: ViewPager2

    private val viewModel: EventViewModel by activityViewModels()

    private val navController by lazyNavController()

    private val navArgs by navArgs<ShareResultFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, so the value is in place before onViewCreated builds the pager and its
        // pages.
        viewModel.timelineSource.value = navArgs.timelineSource
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Window insets
        ViewCompat.setOnApplyWindowInsetsListener(binding.header) { header, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Only the header takes the top inset; the pager below it is not padded.
            header.updatePadding(top = systemBars.top)
            insets
        }

        viewPager = binding.pager
        val activity = requireActivity()
        // The pages belong to the activity's fragment manager and lifecycle, not to this
        // fragment's.
        viewPager.adapter = ShareResultPagerAdapter(activity.supportFragmentManager, activity.lifecycle)
        viewPager.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Hides next on the last page. With 3 pages, positions 0 and 1 show it and
                    // position 2 hides it.
                    binding.next.isVisible = position != viewPager.adapter!!.itemCount - 1
                }
            },
        )

        binding.close.setOnClickListener {
            navController.popBackStack()
        }
        binding.next.setOnClickListener {
            viewPager.currentItem = viewPager.currentItem + 1
        }

        binding.shareResult.apply {
            iconTint = AppColors.tintList()
            setTextColor(AppColors.textColorList())
            setOnClickListener {
                // The current page index is read at click time, so it reflects any swipe made
                // before the tap.
                viewModel.shareResult(viewPager.currentItem)
            }
        }

        binding.applyColor.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        binding.applyColor.setContent {
            // Starts at WHITE until overlayColor emits. Taps set the value directly, and the event
            // page also writes the same LiveData from fragment results.
            val overlayColor by viewModel.overlayColor.observeAsState(initial = OverlayColor.WHITE)
            ColorPickerLayout(
                overlayColor = overlayColor,
                onColorClick = { viewModel.overlayColor.value = it },
            )
        }

        viewModel.eventLiveData.observe(viewLifecycleOwner) {
            // Runs on every emission, including redelivery of the latest value when a new view
            // starts observing, so the dialog can appear again.
            if (it.isResultsMissing) {
                requireContext().showDialog(
                    R.string.title_skydrop_results_missing,
                    R.string.message_skydrop_results_missing,
                    R.string.ok,
                )
            }
        }

        viewModel.shareEvent.collectWithLifecycle(viewLifecycleOwner) {
            // Each emitted value is passed to startActivity as is.
            startActivity(it)
        }

        viewModel.messageEvent.collectWithLifecycle(viewLifecycleOwner) {
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
        }
    }
}
