/*
 * Fills a participant's page from the participant view model. Name and race come straight from
 * their LiveData, and the time comes from a second stream that is switched per participant. Null
 * values leave the text fields empty.
 */
package nu.veldezo.event_core.feature.participant_profile

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.switchMap
import app.participants.DelegatingLambda
import app.ranking.ParticipantViewModel
import base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.databinding.FragmentParticipantProfileBinding
import nu.veldezo.event_core.util.viewBinding

/** A participant's page: name, race, and the live (during the race) or result time (after it). */
@AndroidEntryPoint
class ParticipantProfileFragment : BaseFragment(R.layout.fragment_participant_profile) {

    val binding by viewBinding(FragmentParticipantProfileBinding::bind)
    val viewModel: ParticipantViewModel by viewModels()

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.participant.observe(viewLifecycleOwner) { binding.name.text = it?.displayName() }
        viewModel.race.observe(viewLifecycleOwner) { binding.race.text = it?.name }
        // switchMap drops the previous inner stream each time the participant changes. The shown
        // time prefers result and falls back to displayTime() when result is null. The cast is
        // unchecked, which is why the warning is suppressed above.
        viewModel.participant.switchMap(DelegatingLambda(11, viewModel) as (Participant?) -> LiveData<Participant?>)
            .observe(viewLifecycleOwner) { binding.time.text = it?.result ?: it?.displayTime() }
    }
}
