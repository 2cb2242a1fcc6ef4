/*
 * Turns a list of races into programme rows: each row shows the start time in the short localized
 * date-time style, the race's name, and its distance divided by 1000 through a string resource.
 * ListAdapter compares new lists with DIFF_CALLBACK, which matches rows by race id and redraws a
 * row whose race differs. The click listener is set once per holder, when the holder is created.
 */
package sf

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.databinding.ItemProgramBinding

/** The programme's rows: start time, race name and distance; a tap hands the race to [onRaceClick]. */
class ProgramAdapter(private val fragment: Fragment, private val onRaceClick: (Race) -> Unit) :
    ListAdapter<Race, ProgramAdapter.ViewHolder>(DIFF_CALLBACK) {

    class ViewHolder(val binding: ItemProgramBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder = ViewHolder(ItemProgramBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        holder.itemView.setOnClickListener {
            // The position is read at tap time, not when the holder is created, because a holder
            // is reused for other rows; NO_POSITION means the row is being removed or not laid out
            // yet, so the tap is ignored.
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) onRaceClick(getItem(position))
        }
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val race = getItem(position)
        with(holder.binding) {
            time.text = race.startTime.format(DateTimeFormatter.ofLocalizedDateTime(FormatStyle.SHORT))
            name.text = race.name
            distance.text = fragment.getString(nu.veldezo.event_core.R.string.program_distance_km, race.distance / 1000)
        }
    }

    private companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Race>() {
            override fun areItemsTheSame(oldItem: Race, newItem: Race) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: Race, newItem: Race) = oldItem == newItem
        }
    }
}
