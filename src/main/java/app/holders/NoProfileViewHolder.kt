package app.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import databinding.ItemNoProfileBinding
import nu.veldezo.event_core.data.model.Participant
import recycler.ViewHolderBase

/** The timeline's tile for a user without a profile: a button to create one. */
class NoProfileViewHolder(val binding: ItemNoProfileBinding, val onClick: (Participant) -> Unit) : ViewHolderBase(binding.root) {
    companion object {
        fun from(parent: ViewGroup, onClick: (Participant) -> Unit) =
            NoProfileViewHolder(ItemNoProfileBinding.inflate(LayoutInflater.from(parent.context), parent, false), onClick)
    }
}
