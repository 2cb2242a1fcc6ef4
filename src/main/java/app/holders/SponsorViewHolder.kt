package app.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import extensions.setViewClickListener
import nu.veldezo.event_core.databinding.SponsorRowBinding
import recycler.ViewHolderBase

/** A sponsor row: logo, name and separator; a tap hands the row's position to onClick. */
class SponsorViewHolder(val binding: SponsorRowBinding, onClick: (Int) -> Unit) : ViewHolderBase(binding.root) {

    init {
        setViewClickListener(this, onClick)
    }

    companion object {
        fun from(parent: ViewGroup, onClick: (Int) -> Unit) =
            SponsorViewHolder(SponsorRowBinding.inflate(LayoutInflater.from(parent.context), parent, false), onClick)
    }
}
