/*
 * Shows the events overview list under a collapsing app bar, keeping pull-to-refresh, two shapes
 * and the status bar colour in step with how far the bar is collapsed. Its lists come from the
 * fragment-scoped EventsOverviewViewModel as two flows, collected while the view exists. A
 * selection made in that model is passed by returnedId to the activity-scoped StartupViewModel,
 * and this view clears any non-null selection it sees there.
 */
package nu.veldezo.event_core.feature.events_overview

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.camera.core.c
import androidx.camera.core.impl.utils.executor.g_2
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.appbar.AppBarLayout
import config.ConfigBridge as ListAdapterBase
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.absoluteValue
import kotlinx.coroutines.launch
import nu.veldezo.event_core.R
import nu.veldezo.event_core.databinding.FragmentEventsOverviewBinding
import overview.EventsOverviewAdapter
import overview.EventsOverviewHeaderAdapter
import overview.EventsOverviewViewModel
import analytics.EmptyParams as EmptyAnalyticsParams
import app.main.StartupViewModel
import app.ui3.ThemeAttributeResolver
import analytics.AnalyticsEvent
import util.analytics

@AndroidEntryPoint
class EventsOverviewFragment : Fragment(R.layout.fragment_events_overview), AppBarLayout.OnOffsetChangedListener {

    private val binding by c.X(this, FragmentEventsOverviewBinding::bind) { requireView() }

    private val overviewViewModel: EventsOverviewViewModel by viewModels()
    private val eventViewModel: StartupViewModel by activityViewModels()
    private val analytics by analytics()

    @Inject
    lateinit var configBridge: ListAdapterBase

    private var leftShape: View? = null
    private var rightShape: View? = null

    private val adapter by lazy { EventsOverviewAdapter(this) }

    private val headerAdapter by lazy { EventsOverviewHeaderAdapter(this) }

    override fun onDestroyView() {
        // Setting null unregisters the RecyclerView from the lazy adapter, which outlives the
        // view, so the adapter does not keep the destroyed views reachable.
        FragmentEventsOverviewBinding.bind(requireView()).recycler.adapter = null
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // onCreate runs once per fragment instance, so recreating the view after a return from the
        // back stack does not log this event again.
        overviewViewModel.analytics.track(AnalyticsEvent("event_overview_view", EmptyAnalyticsParams))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            binding.appBar.updatePadding(top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top)
            insets
        }

        leftShape = binding.shapes.findViewWithTag("shapeLeft")
        rightShape = binding.shapes.findViewWithTag("shapeRight")

        binding.refreshLayout.run {
            setColorSchemeColors(ThemeAttributeResolver.resolveColor(nu.veldezo.event_core.R.attr.colorPrimary, this))
            setOnRefreshListener(::onRefresh)
        }

        // Handle scroll event when expanding/collapsing the app bar
        binding.appBar.addOnOffsetChangedListener(this)

        binding.headerContainer.setOnClickListener {
            onRefresh()
        }

        binding.recycler.adapter = adapter

        g_2.D(binding.shapes) { insets -> binding.shapes.updatePadding(top = insets.top) }

        // LiveData replays its latest value to each new observer, so a selection left on the
        // shared activity model would be delivered again.
        eventViewModel.eventSelected.observe(viewLifecycleOwner) { event ->
            if (event != null) {
                eventViewModel.clear()
            }
        }

        overviewViewModel.eventSelected.observe(viewLifecycleOwner) { event ->
            if (event != null) {
                eventViewModel.selectEvent(event.returnedId)
            }
        }

        // collect suspends for as long as its flow runs, so each flow needs its own coroutine;
        // both stop when the view lifecycle is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            overviewViewModel.events.collect { events ->
                adapter.submitList(events)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            overviewViewModel.headers.collect { headers ->
                headerAdapter.submitList(headers)
            }
        }
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {

        // Only allow pull-to-refresh while the app bar is fully expanded
        binding.refreshLayout.isEnabled = verticalOffset >= 0

        // verticalOffset runs from 0 (expanded) to -totalScrollRange (collapsed), so range runs
        // from 0 to 1, and rangeReversed lags it by 0.4 and is clamped at 0. With a scroll range
        // of 500 and an offset of -300 they are 0.6 and 0.2, so shapes 100 px wide move to -60 and
        // +20. At full collapse the right shape only reaches 0.6 of its width.
        val range = (verticalOffset.absoluteValue.toFloat() / appBarLayout.totalScrollRange)
        val rangeReversed = (verticalOffset.absoluteValue.toFloat() / (appBarLayout.totalScrollRange).toFloat() - 0.4f).coerceAtLeast(0f)

        leftShape?.translationX = (range * (leftShape?.measuredWidth ?: 0) * -1)
        rightShape?.translationX = (rangeReversed * (rightShape?.measuredWidth ?: 0))

        // Only the fully collapsed state gets the primary colour; any other offset leaves the
        // status bar transparent.
        if (verticalOffset.absoluteValue - appBarLayout.totalScrollRange == 0) {
            // Fully collapsed
            requireActivity().window.statusBarColor = requireContext().getColor(R.color.primary)
        } else if (verticalOffset == 0) {
            // Fully expanded
            requireActivity().window.statusBarColor = Color.TRANSPARENT
        } else {
            // Default state
            requireActivity().window.statusBarColor = Color.TRANSPARENT
        }
    }

    /**
     * Shared by the swipe listener and the header tap.
     */
    private fun onRefresh() {
        overviewViewModel.refresh()
    }
}
