package sponsor

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.load
import nu.veldezo.event_core.data.model.Sponsor
import nu.veldezo.event_core.databinding.ItemSponsorBinding

/** Sponsor rows (logo and name); tapping a row hands its sponsor to [onSponsorClick]. */
class SponsorAdapter(private val onSponsorClick: (Sponsor) -> Unit) :
    ListAdapter<Sponsor, SponsorAdapter.ViewHolder>(DIFF_CALLBACK) {

    class ViewHolder(val binding: ItemSponsorBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder = ViewHolder(ItemSponsorBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        holder.itemView.setOnClickListener {
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) onSponsorClick(getItem(position))
        }
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val sponsor = getItem(position)
        holder.binding.logo.load(sponsor.logoUrl)
        holder.binding.name.text = sponsor.name
    }

    private companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Sponsor>() {
            override fun areItemsTheSame(oldItem: Sponsor, newItem: Sponsor) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: Sponsor, newItem: Sponsor) = oldItem == newItem
        }
    }
}
