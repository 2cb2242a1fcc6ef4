/*
 * DiffUtil item callback shared by several lists, with the constructor's type picking the
 * comparison rules. areItemsTheSame decides whether an old and a new entry are the same row,
 * matching by id, option id, sport or class. For matched pairs, areContentsTheSame decides whether
 * the row must be rebound, always by equals. EventsAdapter uses type 0.
 */
package event.filter

import app.filter.FilterItem
import app.ui5.RankingItem
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.EventCategoryCollection
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.SportCount

// One callback for several lists; the type selects which kind of items is compared.
class EventDiffCallback(val type: Int) : androidx.recyclerview.widget.DiffUtil.ItemCallback<Any>() {
    /**
     * Every branch ends in equals, so the casts only add a type check: a wrong item type throws
     * ClassCastException instead of returning false. Types above 6 fall through to the SportCount
     * rule.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (type) {
            0 -> oldItem == newItem
            1 -> (oldItem as RankingItem) == (newItem as RankingItem)
            2 -> oldItem == newItem
            3 -> oldItem == newItem
            4 -> (oldItem as FilterItem) == (newItem as FilterItem)
            5 -> oldItem == newItem
            6 -> (oldItem as SportCount) == (newItem as SportCount)
            else -> (oldItem as SportCount) == (newItem as SportCount)
        }
    }

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (type) {
            // Events match by id, so an edited event keeps its row and is only rebound. Any other
            // pair matches when both share a class, so an Event next to a Participant gives false.
            0 -> when {
                // Two "load_next" markers are never treated as the same item.
                oldItem is String && newItem is String -> false
                oldItem is Event && newItem is Event -> oldItem.id == newItem.id
                else -> oldItem::class == newItem::class
            }
            1 -> (oldItem as RankingItem).ranking.id == (newItem as RankingItem).ranking.id
            2 -> when {
                oldItem is String && newItem is String -> false
                oldItem is Participant && newItem is Participant -> oldItem.id == newItem.id
                else -> oldItem::class == newItem::class
            }
            3 -> when {
                // Lists match by size alone, so two different lists of 3 entries count as the same
                // row and then differ only through areContentsTheSame.
                oldItem is List<*> && newItem is List<*> -> oldItem.size == newItem.size
                oldItem is EventCategoryCollection && newItem is EventCategoryCollection -> oldItem.id == newItem.id
                else -> oldItem::class == newItem::class
            }
            4 -> (oldItem as FilterItem).option.id == (newItem as FilterItem).option.id
            5 -> when {
                oldItem is Event && newItem is Event -> oldItem.id == newItem.id
                else -> oldItem::class == newItem::class
            }
            // Counts match by sport, so a changed number for the same sport rebinds the row
            // instead of moving it.
            6 -> (oldItem as SportCount).sport == (newItem as SportCount).sport
            else -> (oldItem as SportCount).sport == (newItem as SportCount).sport
        }
    }
}
