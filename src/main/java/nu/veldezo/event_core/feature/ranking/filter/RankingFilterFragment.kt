/*
 * Builds the filter rows from the view model's options paired with the current filter map, and
 * submits the rows again whenever that map changes. Each row carries the value stored under its
 * option's key, or null. Reset asks for confirmation first; the form is emptied when resetFilters
 * fires and filters is set to null. Apply saves, then sets the result and goes back, so the
 * filters are already stored by the time the result is delivered.
 */
package nu.veldezo.event_core.feature.ranking.filter

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.chat.binder.DialogClickListener
import app.click.RelayoutCallback
import app.filter.FilterAdapter
import app.filter.FilterItem
import app.handlers.ActionDispatcher
import base.BaseFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import notifications.SpacingItemDecoration
import nu.veldezo.event_core.R
import nu.veldezo.event_core.databinding.FragmentRankingFilterBinding
import nu.veldezo.event_core.util.viewBinding

/**
 * The ranking filter screen: its rows (spaced by the dimensions it supplies) change the filters by
 * key; applying keeps them for the ranking and goes back with result [REQUEST_KEY].
 */
class RankingFilterFragment : BaseFragment(R.layout.fragment_ranking_filter) {
    /**
     * Clearing the adapter when the binding is torn down drops the list's hold on the adapter once
     * the view is gone.
     */
    val binding by viewBinding(FragmentRankingFilterBinding::bind) { it.list.adapter = null }
    val viewModel: RankingFilterViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Options are built for each new view, so their labels come from the current context's
        // strings.
        val options = RankingFilterViewModel.options(requireContext())
        val adapter = FilterAdapter(ActionDispatcher(19, this), RelayoutCallback(2))
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.addItemDecoration(SpacingItemDecoration(4, this))
        binding.list.adapter = adapter
        // A null map gives every row a null value, which is an empty form.
        viewModel.filters.observe(viewLifecycleOwner) { filters ->
            adapter.submitList(options.map { FilterItem(it, filters?.get(it.key)) })
        }
        // Sets null rather than an empty map; save treats both the same through orEmpty.
        viewModel.resetFilters.observe(viewLifecycleOwner) { viewModel.filters.value = null }
        binding.backButton.setOnClickListener { findNavController().navigateUp() }
        binding.resetButton.setOnClickListener {
            MaterialAlertDialogBuilder(requireContext())
                .setMessage(R.string.act9_ranking_filter_reset_confirm)
                .setPositiveButton(R.string.act9_ranking_filter_reset, DialogClickListener(11, this))
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        }
        binding.applyButton.setOnClickListener {
            // Saving must come before the result and the navigation, or the ranking screen would
            // see the old filters.
            viewModel.save()
            setFragmentResult(REQUEST_KEY, bundleOf())
            findNavController().navigateUp()
        }
    }

    companion object {
        const val REQUEST_KEY = "request_ranking_filters"
    }
}
