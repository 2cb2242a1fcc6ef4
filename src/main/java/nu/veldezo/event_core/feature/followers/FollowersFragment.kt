/*
 * Lists a participant's followers and lets a tap on one start its removal. Each emission of the
 * followers LiveData builds a new plain ArrayAdapter and binds the item click to that same list.
 * Because of this, the tapped position always indexes the list that is on screen. Loading is
 * requested after the observer is registered.
 */
package nu.veldezo.event_core.feature.followers

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import androidx.fragment.app.viewModels
import app.dashboard.DispatchingReference
import app.participant.ClickHandler
import base.BaseFragment
import followers.FollowersViewModel
import navigation.lazyNavController
import nu.veldezo.event_core.R
import nu.veldezo.event_core.databinding.FragmentFollowersBinding

/** The followers of the user's participant in the selected event. */
class FollowersFragment : BaseFragment(R.layout.fragment_followers) {

    val navigatorLazy = lazyNavController()

    val viewModel: FollowersViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentFollowersBinding.bind(view)
        binding.close.setOnClickListener(ClickHandler(4, this))
        viewModel.followers.observe(viewLifecycleOwner) { followers ->
            val unknown = getString(R.string.follower_unknown)
            // A follower whose display name is empty shows the follower_unknown string instead of
            // a blank row. The string is read once per emission, not once per row.
            binding.followers.adapter = ArrayAdapter(
                requireContext(),
                android.R.layout.simple_list_item_1,
                followers.map { it.displayName().ifEmpty { unknown } },
            )
            // A tap asks whether to remove the follower (the app's function reference, case 1).
            binding.followers.setOnItemClickListener { _, _, position, _ ->
                DispatchingReference(1, this, FollowersFragment::class.java, "confirmRemoveFollower",
                    "confirmRemoveFollower(Lnu/veldezo/event_core/data/model/Follower;)V", 0, 1).invoke(followers[position])
            }
        }
        // This runs on every view creation, including a return from the back stack, so the
        // followers are fetched again each time the view is rebuilt.
        viewModel.loadFollowers()
    }
}
