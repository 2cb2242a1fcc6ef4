/*
 * Lists the participants the user follows and, on a tap, opens that participant's detail sheet
 * with its id as "participantId". Each emission of followed replaces the adapter and the click
 * listener together, so positions stay in step with the names shown. Nothing here asks the view
 * model to load; the list shows whatever the LiveData emits.
 */
package nu.veldezo.event_core.feature.following

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import base.BaseFragment
import following.FollowingViewModel
import navigation.lazyNavController
import nu.veldezo.event_core.R
import nu.veldezo.event_core.databinding.FragmentFollowingBinding

/** The participants the user follows; a tap opens the participant's details. */
class FollowingFragment : BaseFragment(R.layout.fragment_following) {

    val navigatorLazy = lazyNavController()

    val viewModel: FollowingViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentFollowingBinding.bind(view)
        binding.close.setOnClickListener { navigatorLazy.value.navigateUp() }
        viewModel.followed.observe(viewLifecycleOwner) { participants ->
            binding.following.adapter = ArrayAdapter(
                requireContext(),
                android.R.layout.simple_list_item_1,
                participants.map { it.displayName() },
            )
            // position indexes the participants list captured by this emission, the same list the
            // adapter was built from, so each row maps to its own id.
            binding.following.setOnItemClickListener { _, _, position, _ ->
                navigatorLazy.value.navigate(
                    R.id.action_global_participantDetailBottomSheetFragment,
                    bundleOf("participantId" to participants[position].id),
                )
            }
        }
    }
}
