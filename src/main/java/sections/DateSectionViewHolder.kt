package sections

import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.datepicker.MaterialDatePicker
import nu.veldezo.event_core.databinding.ItemSectionDateBinding

/** A date section: a tap on its header opens or closes the time picker; [onToggle] gets the section's key. */
class DateSectionViewHolder(
    val binding: ItemSectionDateBinding,
    val onToggle: (String) -> Unit,
    val onDatePickerClick: (MaterialDatePicker<*>) -> Unit,
) : RecyclerView.ViewHolder(binding.root)
