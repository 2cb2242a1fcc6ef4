/*
 * Adapter for a list of races that inflates each row by hand and reports taps through onItemClick.
 * Each holder gets a DelegatingLambda of kind 0, which maps the clicked position back to that
 * row's race. Binding shows the name, or a fixed label for the entry whose id is -1, and colours
 * it by whether the entry is selected. The divider is hidden on the final row only.
 */
package app.participants

import app.viewbinding.ViewBinderUtil
import app.databinding.RaceRowBinding
import diffing.ItemDiffCallback as ListItemDiffCallback
import nu.veldezo.event_core.util.AppColors
import app.ui3.ThemeAttributeResolver
import app.ui5.RaceListItem
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import nu.veldezo.event_core.data.model.Race

class RaceListAdapter(
    val onItemClick: (Race) -> Unit,
) : ListAdapter<RaceListItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // A new kind-0 callback is made for each holder; it reads this adapter's current list when
        // a click happens.
        val onClick = DelegatingLambda(0, this)
        val view = LayoutInflater.from(parent.context).inflate(2131558622, parent, false)
        // missingId records which lookup failed: it starts as the name's id and switches to the
        // divider's id only after the name is found, so the exception names the first view that is
        // absent.
        var missingId = 2131362879
        val name = ViewBinderUtil.findChildView(2131362879, view) as TextView?
        if (name != null) {
            missingId = 2131363329
            val divider = ViewBinderUtil.findChildView(2131363329, view) as Space?
            if (divider != null) {
                val binding = RaceRowBinding(view as LinearLayout, name, divider)
                return RaceListViewHolder(binding, onClick)
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        val listItem = getItem(position)

        when (holder) {
            is RaceListViewHolder -> {
                // Only the final row hides its divider; the check uses the current list, so after
                // an update the previous last row shows a divider again only when it is bound
                // again.
                val isLast = currentList.lastIndex == position
                val race = listItem.race
                val binding = holder.binding
                // An id of -1 marks the "all races" entry
                if (race.id == -1L) {
                    binding.name.text = binding.root.resources.getText(2132018189)
                } else {
                    binding.name.text = race.name
                }
                binding.name.setTextColor(
                    if (listItem.selected) AppColors.secondary() else ThemeAttributeResolver.resolveColor(nu.veldezo.event_core.R.attr.text_color_secondary, binding.root),
                )
                binding.divider.visibility = if (isLast) View.GONE else View.VISIBLE
            }
        }
    }

    /**
     * Made public so DelegatingLambda can read the item at a clicked position.
     */
    public override fun getItem(position: Int): RaceListItem = super.getItem(position)

    companion object {
        // One diff callback is shared by all adapter instances.
        val DIFF_CALLBACK = ListItemDiffCallback<RaceListItem>(12)
    }
}
