/*
 * Shows timetable entries in a RecyclerView, one row per entry with its name, a localized start
 * time and an optional location. Lists arrive through submitList, and the companion's
 * DIFF_CALLBACK matches entries by id and rebinds only those whose data changed.
 */
package nu.veldezo.event_core.feature.timetable

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import nu.veldezo.event_core.databinding.ItemTimetableBinding

class TimetableAdapter(diffCallback: DiffUtil.ItemCallback<Timetable>) :
    ListAdapter<Timetable, TimetableAdapter.ViewHolder>(diffCallback) {

    class ViewHolder(val binding: ItemTimetableBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemTimetableBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        with(holder.binding) {
            name.text = item.name
            // A null start time shows an empty string; otherwise the time is formatted in the
            // device locale's short style, for example 14:30 or 2:30 PM.
            time.text = item.startTime?.format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)).orEmpty()
            location.text = item.location
            // Hidden for a null or empty location so the row shows no blank line.
            location.isVisible = !item.location.isNullOrEmpty()
        }
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Timetable>() {
            // The same id means the same row; areContentsTheSame then uses equals to skip
            // rebinding rows whose data is unchanged.
            override fun areItemsTheSame(oldItem: Timetable, newItem: Timetable) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: Timetable, newItem: Timetable) = oldItem == newItem
        }
    }
}
