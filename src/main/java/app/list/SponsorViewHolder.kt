package app.list

import nu.veldezo.event_core.data.model.Sponsor
import nu.veldezo.event_core.databinding.SponsorRowBinding
import recycler.ViewHolderBase

/** A sponsor row whose tap hands the bound sponsor to [onSponsorClick]. */
class SponsorViewHolder(val binding: SponsorRowBinding, val onSponsorClick: (Sponsor) -> Unit) : ViewHolderBase(binding.root) {
    fun bind(sponsor: Sponsor) {
        binding.tvName.text = sponsor.name
        binding.root.setOnClickListener { onSponsorClick(sponsor) }
    }
}
