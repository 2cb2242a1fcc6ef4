/*
 * Renders one mixed list of Event, EventsOverviewHeaderType and SportCount items with two view
 * types: events get an inflated EventItemBinding row, every other item a plain text row from
 * overviewTextView. Images load through Glide tied to the fragment's lifecycle.
 */
package overview

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.DispatchingReference
import app.main.StartupViewModel
import com.bumptech.glide.Glide
import databinding.EventItemBinding
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.SportCount
import nu.veldezo.event_core.feature.events_overview.EventsOverviewFragment
import nu.veldezo.event_core.feature.events_overview.model.EventsOverviewHeaderType

/**
 * The overview's list: section headers, events and sport counts. A tapped event goes to the
 * activity's [StartupViewModel.onEventClicked] (the fragment's function reference, case 24).
 */
class EventsOverviewAdapter(private val fragment: Fragment) : ListAdapter<Any, RecyclerView.ViewHolder>(DIFF) {

    private class EventHolder(val binding: EventItemBinding) : RecyclerView.ViewHolder(binding.root)
    private class TextHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    /**
     * Type 1 for events, 0 for headers and sport counts, which share the text holder.
     */
    override fun getItemViewType(position: Int) = if (getItem(position) is Event) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == 1) EventHolder(EventItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        else TextHolder(overviewTextView(parent))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Any other item type binds nothing; a SportCount named RUNNING with count 12 shows
        // "Running (12)".
        when (val item = getItem(position)) {
            is Event -> with((holder as EventHolder).binding) {
                title.text = item.name
                date.text = item.formattedDate
                location.text = item.location
                Glide.with(fragment).load(item.imageUrl).into(image)
                root.setOnClickListener {
                    // A new reference is built at each tap and invoked at once with the tapped
                    // event.
                    DispatchingReference(1, fragment, EventsOverviewFragment::class.java, "onEventClicked",
                        "onEventClicked(Lnu/veldezo/event_core/data/model/Event;)V", 0, 24).invoke(item)
                }
            }
            is EventsOverviewHeaderType -> (holder as TextHolder).text.setText(item.titleRes)
            is SportCount -> (holder as TextHolder).text.text = "${item.sport.name.lowercase().replaceFirstChar { it.uppercase() }} (${item.count})"
        }
    }

    companion object {
        val DIFF = object : DiffUtil.ItemCallback<Any>() {
            // Events match by id, so an event whose fields change is rebound in its row instead of
            // being removed and reinserted; other items match only when equal.
            override fun areItemsTheSame(oldItem: Any, newItem: Any) =
                if (oldItem is Event && newItem is Event) oldItem.id == newItem.id else oldItem == newItem
            // Contents compare through the equals of each item's own type.
            @android.annotation.SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
        }
    }
}
