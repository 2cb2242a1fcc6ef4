/*
 * Shows a race's multi-sport stats as a list in which a transition entry sits between each pair of
 * consecutive stats items. submitItems stores the race state and builds that list.
 * onBindViewHolder then either sets each duration text once or, while the state is DURING, starts
 * a job that refreshes it every second. That job is kept on the holder and cancelled on rebind and
 * on recycle. submitItems must run before any bind, because state is read there.
 */
package app.stats

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import diffing.ItemDiffCallback
import app.ui2.formatDistance
import app.ui2.launchWhenState
import app.ui5.MultiSportStatsTransition
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.MultiSportStatsItem
import nu.veldezo.event_core.data.model.RaceState

class MultiSportStatsAdapter(
    private val lifecycleOwner: LifecycleOwner
) : ListAdapter<Any, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * Set only in submitItems; reading it before the first call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var state: RaceState

    /**
     * Unrecognised items fall back to type 0, and onCreateViewHolder turns every other type into a
     * TransitionViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is MultiSportStatsItem -> 0
            is MultiSportStatsTransition -> 1
            else -> 0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> StatsItemViewHolder.create(
                parent,
                lifecycleOwner
            )

            else -> TransitionViewHolder.create(
                parent,
                lifecycleOwner
            )
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val item = getItem(position)

        when (holder) {
            is StatsItemViewHolder -> {
                item as MultiSportStatsItem

                holder.binding.apply {
                    icon.setImageResource(item.sport.iconRes)
                    distance.text =
                        item.distance?.formatDistance(holder.itemView.context, true)

                    // We only need to update this text realtime while the race is running
                    holder.job?.cancel()
                    // Cancelling first stops a ticker started for the item this holder showed
                    // before, which would otherwise keep overwriting the title with that item's
                    // time.
                    holder.job = null

                    when (state) {
                        RaceState.DURING -> {
                            holder.job =
                                holder.lifecycleOwner.launchWhenState(Lifecycle.State.RESUMED) {
                                    while (isActive) {
                                        title.text = item.durationText()
                                        delay(1_000L)
                                    }
                                }
                        }

                        else -> title.text = item.durationText()
                    }
                }
            }

            is TransitionViewHolder -> {
                item as MultiSportStatsTransition

                // We only need to update this text realtime while the race is running
                holder.job?.cancel()
                holder.job = null

                when (state) {
                    RaceState.DURING -> {
                        // repeatOnLifecycle restarts the loop each time the owner reaches RESUMED
                        // and cancels it when it drops below, so the text only ticks while
                        // visible.
                        holder.job = holder.lifecycleOwner.lifecycleScope.launch {
                            holder.lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                                while (isActive) {
                                    holder.binding.label.text = item.durationText()
                                    delay(1_000L)
                                }
                            }
                        }
                    }

                    else -> holder.binding.label.text = item.durationText()
                }
            }
        }
    }

    fun submitItems(
        items: List<Any>,
        state: RaceState,
        completion: Runnable
    ) {
        this.state = state

        // For items A, B, C, the pairs are (A,B) and (B,C), giving A, T, B, T, C. A single item or
        // an empty list yields no pairs and so an empty list.
        val list = buildList<Any> {
            // Insert a transition item between each pair of consecutive items
            for ((a, b) in items.zipWithNext()) {
                // Every submitted element must be a MultiSportStatsItem, or these casts throw.
                a as MultiSportStatsItem
                b as MultiSportStatsItem

                // The list is only empty on the first pair, so the leading item is added exactly
                // once.
                if (isEmpty()) {
                    add(a)
                }

                add(MultiSportStatsTransition(a.end, b.start))
                add(b)
            }
        }

        // completion runs once the new list has been committed to the adapter.
        submitList(list, completion)
    }

    /**
     * Recycled holders are detached, so their tickers are stopped here.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        when (holder) {
            is StatsItemViewHolder -> {
                holder.job?.cancel()
                holder.job = null
            }

            is TransitionViewHolder -> {
                holder.job?.cancel()
                holder.job = null
            }
        }
    }

    companion object {
        private val diffCallback = ItemDiffCallback<Any>(7)
    }
}
