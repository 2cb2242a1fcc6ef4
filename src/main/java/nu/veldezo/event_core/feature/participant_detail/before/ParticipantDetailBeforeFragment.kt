/*
 * Fills the detail sheet's pre-race part from the detail view model: the header takes the app's
 * text colour, and the start time is bound once the view exists.
 */
package nu.veldezo.event_core.feature.participant_detail.before

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import base.BaseFragment
import nu.veldezo.event_core.R
import nu.veldezo.event_core.databinding.ParticipantDetailBeforeBinding
import nu.veldezo.event_core.util.AppColors
import nu.veldezo.event_core.util.viewBinding
import participantdetail.ParticipantDetailViewModel

/** A participant's detail before the start: the start time. */
class ParticipantDetailBeforeFragment : BaseFragment(R.layout.participant_detail_before) {
    val binding by viewBinding(ParticipantDetailBeforeBinding::bind)
    val vm by viewModels<ParticipantDetailViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.headerTitle.setTextColor(AppColors.textColor)

        // Only the second component of the observed value is used; an empty start time hides the
        // field rather than leaving a blank line.
        vm.startTime.observe(viewLifecycleOwner) { (_, startTime) ->
            binding.startTime.text = startTime
            binding.startTime.isVisible = startTime.isNotEmpty()
        }
    }
}
