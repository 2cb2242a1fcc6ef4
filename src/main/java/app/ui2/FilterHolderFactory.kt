package app.ui2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.filters.FilterViewHolder
import app.viewbinding.DateBinding
import nu.veldezo.event_core.databinding.FilterItemTextPickerBinding

/** Rows of the filter form that are built the same way for every filter screen. */
object FilterHolderFactory {
    /** A text picker row (kind 5): a read-only field whose click lists the option's choices. */
    fun createTextPicker(parent: ViewGroup, onValueChanged: (Any?, Any?) -> Any?): FilterViewHolder {
        val views = FilterItemTextPickerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val binding = DateBinding(views.root, views.btnClear, views.input, views.icon, views.labelLayout, views.label, 5)
        return FilterViewHolder(binding, onValueChanged, 5)
    }
}
