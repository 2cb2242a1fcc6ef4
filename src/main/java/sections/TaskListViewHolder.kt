package sections

import androidx.recyclerview.widget.RecyclerView
import nu.veldezo.event_core.databinding.ItemSectionTaskListBinding

/** A task list section: a tap on its header opens or closes the list; [onToggle] gets the section's key. */
class TaskListViewHolder(
    val binding: ItemSectionTaskListBinding,
    val onToggle: (String) -> Unit,
) : RecyclerView.ViewHolder(binding.root)
