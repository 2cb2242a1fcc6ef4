/*
 * Holds a list row that is itself a RecyclerView of sponsors. init builds a RatioLayoutManager and
 * a SponsorAdapter, attaches both and adds spacing, and currentLayoutManager hands that same
 * manager to code that treats the holder as a LayoutManagerOwner.
 */
package app.holders

import app.event2.SponsorAdapter
import databinding.RecyclerItemBinding
import app.click.SpacingItemDecoration
import nu.veldezo.event_core.components.RatioLayoutManager
import recycler.ViewHolderBase

class RatioListViewHolder(
    val binding: RecyclerItemBinding,
    showDetails: Boolean,
    val listener: (Any?) -> Unit,
) : ViewHolderBase(binding.recyclerView), LayoutManagerOwner {

    val layoutManager: RatioLayoutManager;
    val adapter: SponsorAdapter;

    override fun currentLayoutManager(): androidx.recyclerview.widget.a_2 = layoutManager;

    init {
        val recyclerView = binding.recyclerView;

        // Configure the layout and adapter
        layoutManager = RatioLayoutManager(recyclerView.context, 0.5f);
        // Each sponsor callback passes its argument unchanged to listener.
        adapter = SponsorAdapter(showDetails) { listener(it) };

        // Add the layout and adapter, then add spacing
        recyclerView.layoutManager = layoutManager;
        recyclerView.adapter = adapter;
        recyclerView.addItemDecoration(SpacingItemDecoration(recyclerView, 3));
    }
}
