/*
 * Builds the after-race participant detail view from ParticipantDetailViewModel's LiveData: a
 * stats grid, a performance chart list and a moving progress list. The stats grid's column count
 * comes from its measured width, so its layout manager and adapter are created only after its
 * first layout pass. The other lists get their adapters at once. The observers then push each new
 * value into the matching adapter or toggle a view's visibility.
 */
package nu.veldezo.event_core.feature.participant_detail.after

import nu.veldezo.event_core.R
import nu.veldezo.event_core.util.viewBinding

import base.BaseFragment
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import com.google.android.flexbox.JustifyContent
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.floor
import navigation.lazyNavController
import nu.veldezo.event_core.databinding.ParticipantDetailAfterBinding
import nu.veldezo.event_core.feature.participant_detail.stats.ParticipantStatsLayoutManager
import participantdetail.ParticipantDetailViewModel
import app.ui.compose.DelayedParticipantSyncCoroutine
import app.stats.TransitionSpacingDecoration
import progress.MovingProgressAdapter
import stats.ParticipantAdapter
import nu.veldezo.event_core.util.AppColors

@AndroidEntryPoint
class ParticipantDetailAfterFragment : BaseFragment(R.layout.participant_detail_after) {
	val binding by viewBinding(ParticipantDetailAfterBinding::bind)
	val vm by viewModels<ParticipantDetailViewModel>()
	val navController by lazyNavController()

	val adapter by lazy { DelayedParticipantSyncCoroutine(this) }
	val movingProgressAdapter = MovingProgressAdapter()

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// Stops layout changes inside the root from also animating its parent views.
		binding.root.layoutTransition.setAnimateParentHierarchy(false)

		binding.headerTitle.setTextColor(AppColors.textColor)

		binding.headerChevron.setText(AppColors.buttonStyle.buttonTextRes)

		val participantNumbers = binding.participantNumbers
		participantNumbers.doOnLayout {
			// As many stat columns as fit in the measured width
			val span = floor(participantNumbers.measuredWidth.toFloat() / participantNumbers.resources.getDimensionPixelSize(R.dimen.participant_detail_stat_grid_width)).toInt()
			// For example, a measured width of 1080 px over a column width of 300 px gives 3.6,
			// which is floored to 3 columns. The same span goes to both the layout manager and the
			// adapter.
			val manager = ParticipantStatsLayoutManager(requireContext(), span)
			manager.justifyContent = JustifyContent.CENTER
			participantNumbers.layoutManager = manager
			// The adapter exists only after this layout pass. Until then, the safe cast below
			// skips statistics updates, so the current value is submitted here.
			val statsAdapter = ParticipantAdapter(span)
			participantNumbers.adapter = statsAdapter
			vm.statistics.value?.let { statsAdapter.submitList(it) }
		}
		val divider = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
		divider.setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.divider_horizontal)!!)
		participantNumbers.addItemDecoration(divider)
		// With no item animator, resubmitted statistics update in place without change animations.
		participantNumbers.itemAnimator = null

		binding.performance.addItemDecoration(TransitionSpacingDecoration())
		binding.performance.adapter = adapter

		binding.movingProgress.adapter = movingProgressAdapter

		vm.progressList.observe(viewLifecycleOwner) { progressList ->
			movingProgressAdapter.submitList(progressList)
		}

		vm.chips.observe(viewLifecycleOwner) { status ->
			binding.headerChevron.isVisible = status != null
		}

		// Only an explicit true shows the moving progress list; false and null both hide it.
		vm.isFollowed.observe(viewLifecycleOwner) { isFollowed ->
			binding.movingProgress.isVisible = isFollowed == true
		}

		vm.chart.observe(viewLifecycleOwner) {
			// The layout animation is scheduled after each submit, so the chart rows animate in
			// again for every new chart.
			adapter.submit(it)
			binding.performance.scheduleLayoutAnimation()
		}

		vm.statistics.observe(viewLifecycleOwner) { statistics ->
			(binding.participantNumbers.adapter as? ParticipantAdapter)?.submitList(statistics)
		}
	}

	companion object
}
