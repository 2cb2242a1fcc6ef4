package app.participants

import app.databinding.RaceRowBinding
import recycler.ViewHolderBase

/** A race chip of the find-participants screen; a tap hands its position to [onClick]. */
class RaceListViewHolder(val binding: RaceRowBinding, onClick: DelegatingLambda) : ViewHolderBase(binding.root) {
    init {
        binding.root.setOnClickListener {
            val position = bindingAdapterPosition
            if (position != androidx.recyclerview.widget.RecyclerView.NO_POSITION) onClick(position)
        }
    }
}
