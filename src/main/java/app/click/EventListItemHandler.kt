/*
 * Creates and binds the inner list's event rows: create inflates an EventItemBinding wrapped in a
 * private holder, and bind fills it from an Event and sets its tap.
 */
package app.click

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import adapters.ItemHandler
import com.bumptech.glide.Glide
import databinding.EventItemBinding
import nu.veldezo.event_core.data.model.Event

/** The rows of [EventListViewHolder]'s inner list (kind 0): one event each; a tap goes to the holder's onItemClick. */
class EventListItemHandler(val kind: Int, val owner: EventListViewHolder) : ItemHandler {

    private class Row(val binding: EventItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun create(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        Row(EventItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * Expects the holder made by create and an Event item; any other type fails the casts.
     */
    override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
        val event = item as Event
        with((holder as Row).binding) {
            title.text = event.name
            date.text = event.formattedDate
            location.text = event.location
            // Glide loads the image into the row's image view.
            Glide.with(image).load(event.imageUrl).into(image)
            root.setOnClickListener { owner.onItemClick(event) }
        }
    }
}
