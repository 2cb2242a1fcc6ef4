package app.filters

import androidx.viewbinding.ViewBinding
import recycler.ViewHolderBase

/**
 * A filter row: its binding, the callback that receives the filter key and the value chosen (as
 * text, null when cleared), and its kind (the row type it binds; -1 for a toggle).
 */
class FilterViewHolder(val binding: ViewBinding, val onTextChanged: (Any?, Any?) -> Any?, val kind: Int = -1) : ViewHolderBase(binding.root) {
    /** The callback under the name the option rows use. */
    val onOptionClick: (String?, String?) -> Unit get() = { key, value -> onTextChanged(key, value) }
}
