package app.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.event2.ShortcutAdapter
import extensions.setViewClickListener
import nu.veldezo.event_core.databinding.ShortcutRowBinding
import nu.veldezo.event_core.feature.shortcut.Hilt_ShortcutListFragment
import recycler.ViewHolderBase

/**
 * A shortcut row: icon, title and description; a tap hands the row's position to onClick. In the
 * shortcut list the tapped shortcut is kept first, for the detail sheet the tap opens.
 */
class ShortcutViewHolder(val binding: ShortcutRowBinding, onClick: (Int) -> Unit) : ViewHolderBase(binding.root) {

    init {
        setViewClickListener(this) { position ->
            (runCatching { FragmentManager.findFragment<Fragment>(itemView) }.getOrNull() as? Hilt_ShortcutListFragment)
                ?.tappedShortcutId = (bindingAdapter as ShortcutAdapter).getItem(position).id
            onClick(position)
        }
    }

    companion object {
        fun from(parent: ViewGroup, onClick: (Int) -> Unit) =
            ShortcutViewHolder(ShortcutRowBinding.inflate(LayoutInflater.from(parent.context), parent, false), onClick)
    }
}
