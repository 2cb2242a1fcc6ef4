package app.filters

import androidx.viewbinding.ViewBinding
import recycler.ViewHolderBase

/** A filter row: its binding, and the callback that receives the filter key and typed text. */
class FilterViewHolder(val binding: ViewBinding, val onTextChanged: (String, String) -> Unit) : ViewHolderBase(binding.root)
