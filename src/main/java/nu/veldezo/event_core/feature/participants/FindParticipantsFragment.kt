/*
 * Drives the participant browser: a horizontal race list, a vertical participant list loaded page
 * by page, pull-to-refresh and three click actions. The view model's loading flag, its races with
 * the selected id, and its participant list are each handed to a numbered callback on this
 * fragment. requestedPage is shared by the race adapter, the refresh listener and the scroll
 * listener, and it keeps one page from being requested twice.
 */
package nu.veldezo.event_core.feature.participants

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.participants.FindParticipantsBindFunction
import app.participants.FindParticipantsCallbacks
import app.participants.FindParticipantsClickListener
import app.participants.FindParticipantsInsetsListener
import app.participants.FindParticipantsViewModel
import app.participants.ParticipantsAdapter
import app.participants.ParticipantsViewModelProvider
import app.participants.RaceListAdapter
import app.ui.ScrollToTopListener
import app.ui5.RaceListItem
import base.BaseFragment
import navigation.lazyNavController
import nu.veldezo.event_core.R
import nu.veldezo.event_core.util.viewBinding

/** Browse the event's participants by race: race chips ("all races" first), a paged list, search. */
class FindParticipantsFragment : BaseFragment(R.layout.fragment_find_participants) {
    val binding by viewBinding(FindParticipantsBindFunction)
    /**
     * Store, creation extras and factory each come from ParticipantsViewModelProvider with its own
     * index, cast to the type that slot needs.
     */
    val viewModel: FindParticipantsViewModel by createViewModelLazy(
        FindParticipantsViewModel::class,
        { ParticipantsViewModelProvider(this, 0).invoke() as ViewModelStore },
        { ParticipantsViewModelProvider(this, 1).invoke() as CreationExtras },
        { ParticipantsViewModelProvider(this, 2).invoke() as ViewModelProvider.Factory },
    )
    val navController by lazyNavController()
    /**
     * Clearing requestedPage lets the next-page check fire again for the list that follows.
     * Without it, a next link equal to the last one asked for would never load.
     */
    val racesAdapter = RaceListAdapter { race ->
        requestedPage = null
        FindParticipantsCallbacks(5, this).invoke(race)
    }
    val participantsAdapter = ParticipantsAdapter(this, FindParticipantsCallbacks(1, this))
    /**
     * Holds the last next-page link passed to loadParticipantsPage; null means any next link may
     * load.
     */
    private var requestedPage: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val insets = FindParticipantsInsetsListener(this)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, insets)
        binding.swipeRefresh.setOnRefreshListener {
            // Refresh clears the guard as well, so the reloaded list can page again.
            requestedPage = null
            insets.onRefresh()
        }
        // The race chips run across the top; the participants below them.
        binding.errorMessage.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.errorMessage.adapter = racesAdapter
        binding.listParticipants.layoutManager = LinearLayoutManager(requireContext())
        binding.listParticipants.adapter = participantsAdapter
        // The loading row at the end coming into view loads the next page.
        binding.listParticipants.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The cast relies on the LinearLayoutManager set above staying on this list.
                val last = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                val next = viewModel.pagination?.links?.next
                // Scroll callbacks arrive many times per gesture. With 21 items, reaching position
                // 20 requests the next link once, and later callbacks are skipped while that same
                // link equals requestedPage; a null link means there are no more pages.
                if (next != null && next != requestedPage && last == participantsAdapter.itemCount - 1) {
                    requestedPage = next
                    viewModel.loadParticipantsPage(next)
                }
            }
        })
        binding.listParticipants.setOnScrollChangeListener(ScrollToTopListener(this, 1))
        binding.actionRefresh.setOnClickListener(FindParticipantsClickListener(0, this))
        binding.arrowBack.setOnClickListener(FindParticipantsClickListener(1, this))
        binding.refresh.setOnClickListener(FindParticipantsClickListener(2, this))

        viewModel.loading.observe(viewLifecycleOwner) { FindParticipantsCallbacks(0, this).invoke(it) }
        // Each race becomes a RaceListItem marked selected when its id equals the selected id;
        // null races give an empty list.
        viewModel.participants.observe(viewLifecycleOwner) { (races, selectedId) ->
            FindParticipantsCallbacks(2, this).invoke(races.orEmpty().map { RaceListItem(it, it.id == selectedId) })
        }
        viewModel.participantsLiveData.observe(viewLifecycleOwner) { FindParticipantsCallbacks(3, this).invoke(it) }
    }
}
