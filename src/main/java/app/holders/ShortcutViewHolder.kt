package app.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import extensions.setViewClickListener
import nu.veldezo.event_core.databinding.ShortcutRowBinding
import recycler.ViewHolderBase

/** A shortcut row: icon, title and description; a tap hands the row's position to onClick. */
class ShortcutViewHolder(val binding: ShortcutRowBinding, onClick: (Int) -> Unit) : ViewHolderBase(binding.root) {

    init {
        setViewClickListener(this, onClick)
    }

    companion object {
        fun from(parent: ViewGroup, onClick: (Int) -> Unit) =
            ShortcutViewHolder(ShortcutRowBinding.inflate(LayoutInflater.from(parent.context), parent, false), onClick)
    }
}
