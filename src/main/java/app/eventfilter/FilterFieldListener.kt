package app.eventfilter

import android.widget.CompoundButton
import app.filters.FilterViewHolder
import nu.veldezo.event_core.data.model.FilterOption

/** A filter toggle's listener: hands the option's key and "true"/"false" to the row's callback. */
class FilterFieldListener(
    private val holder: FilterViewHolder,
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val option: FilterOption,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
        holder.onTextChanged(option.key, checked.toString())
    }
}
