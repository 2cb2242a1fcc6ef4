/*
 * Binds the in-race part of the detail sheet to the detail view model: a bar for the share of the
 * course covered, and a list of moving progress rows shown only while the participant is followed.
 * The observers are tied to the view's lifecycle, so they stop when the view is destroyed.
 */
package nu.veldezo.event_core.feature.participant_detail.during

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import base.BaseFragment
import nu.veldezo.event_core.R
import nu.veldezo.event_core.databinding.ParticipantDetailDuringBinding
import nu.veldezo.event_core.util.AppColors
import nu.veldezo.event_core.util.viewBinding
import participantdetail.ParticipantDetailViewModel
import progress.MovingProgressAdapter

/** A participant's detail while racing: the share of the course covered and, when followed, the moving progress. */
class ParticipantDetailDuringFragment : BaseFragment(R.layout.participant_detail_during) {
    val binding by viewBinding(ParticipantDetailDuringBinding::bind)
    val vm by viewModels<ParticipantDetailViewModel>()

    val movingProgressAdapter = MovingProgressAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.headerTitle.setTextColor(AppColors.textColor)
        binding.movingProgress.adapter = movingProgressAdapter

        // The bar takes an Int, so the progress value is converted with toInt() before it is set.
        vm.progress.observe(viewLifecycleOwner) { progress ->
            binding.progress.progress = progress.toInt()
        }
        // isFollowed may be null; only true shows the list, and null or false hides it.
        vm.isFollowed.observe(viewLifecycleOwner) { isFollowed ->
            binding.movingProgress.isVisible = isFollowed == true
        }
        vm.progressList.observe(viewLifecycleOwner) { progressList ->
            movingProgressAdapter.submitList(progressList)
        }
    }
}
