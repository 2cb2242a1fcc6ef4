/*
 * Runs the participant search screen. Text changes and editor actions reach the search view model
 * through listeners built on this fragment, and results come back as a participant list plus a
 * loading flag. The list is handed to the adapter through a numbered SearchParticipantsFunction,
 * and it also drives an empty-state view.
 */
package nu.veldezo.event_core.feature.participants

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import app.participants.ParticipantsAdapter
import app.participants.SearchEditorActionListener
import app.participants.SearchParticipantsBindingFunction
import app.participants.SearchParticipantsClickListener
import app.participants.SearchParticipantsFunction
import app.participants.SearchParticipantsOwnerProvider
import app.participants.SearchParticipantsViewModel
import app.ui.ScrollToTopListener
import base.BaseFragment
import navigation.lazyNavController
import nu.veldezo.event_core.R
import nu.veldezo.event_core.util.viewBinding

/** Search participants by name or start number; a tap opens the participant. */
class SearchParticipantsFragment : BaseFragment(R.layout.fragment_search_participants) {
    val binding by viewBinding(SearchParticipantsBindingFunction)
    /**
     * Store, creation extras and factory each come from SearchParticipantsOwnerProvider with its
     * own index, cast to the type that slot needs.
     */
    val viewModel: SearchParticipantsViewModel by createViewModelLazy(
        SearchParticipantsViewModel::class,
        { SearchParticipantsOwnerProvider(0, this).invoke() as ViewModelStore },
        { SearchParticipantsOwnerProvider(1, this).invoke() as CreationExtras },
        { SearchParticipantsOwnerProvider(2, this).invoke() as ViewModelProvider.Factory },
    )
    val navController by lazyNavController()
    val participantsAdapter = ParticipantsAdapter(this, SearchParticipantsFunction(1, this))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.cancelButton.setOnClickListener(SearchParticipantsClickListener(0, this))
        binding.actionButton.setOnClickListener(SearchParticipantsClickListener(1, this))
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = participantsAdapter
        binding.recyclerView.setOnScrollChangeListener(ScrollToTopListener(this, 2))
        // Every change passes the whole current text, including a deletion down to nothing; a null
        // Editable becomes the empty string.
        binding.searchInput.doAfterTextChanged { SearchParticipantsFunction(0, this).invoke(it?.toString().orEmpty()) }
        binding.searchInput.setOnEditorActionListener(SearchEditorActionListener(this))
        // Refresh re-reads what the field holds now, not the last text searched, and passes true
        // as search's second argument.
        binding.swipeRefresh.setOnRefreshListener { viewModel.search(binding.searchInput.text.toString(), true) }

        viewModel.loading.observe(viewLifecycleOwner) { SearchParticipantsFunction(2, this).invoke(it) }
        // The list is handed on first; then an empty result shows the empty state and any other
        // result hides it.
        viewModel.participants.observe(viewLifecycleOwner) { participants ->
            SearchParticipantsFunction(3, this).invoke(participants)
            binding.emptyState.isVisible = participants.isEmpty()
        }
    }
}
