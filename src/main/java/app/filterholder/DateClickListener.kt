package app.filterholder

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.google.android.material.datepicker.MaterialDatePicker
import nu.veldezo.event_core.data.model.FilterOption

/**
 * A date filter's clicks: [kind] 0 (the field) picks a date, handed on as epoch milliseconds (UTC
 * midnight, as the picker gives it); 1 (the clear button) clears the value.
 */
class DateClickListener(private val holder: FilterViewHolder, private val option: FilterOption, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 1) {
            holder.onTextChanged(option.key, null)
            return
        }
        val activity = view.context.activity() ?: return
        val picker = MaterialDatePicker.Builder.datePicker()
            .setTitleText(option.label ?: option.title)
            .apply { option.value?.toLongOrNull()?.let { setSelection(it) } }
            .build()
        picker.addOnPositiveButtonClickListener { millis -> holder.onTextChanged(option.key, millis.toString()) }
        picker.show(activity.supportFragmentManager, "filter_date_${option.key}")
    }

    private tailrec fun Context.activity(): FragmentActivity? = when (this) {
        is FragmentActivity -> this
        is ContextWrapper -> baseContext.activity()
        else -> null
    }
}
