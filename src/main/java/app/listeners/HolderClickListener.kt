package app.listeners

import android.view.View
import app.filters.FilterViewHolder
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import nu.veldezo.event_core.data.model.FilterOption
import nu.veldezo.event_core.data.model.FilterScreenType

/**
 * A filter row's click. [kind] 3, a button ([first] the option, [second] the screen type): the
 * row's callback gets the option's key and where its choices open. 4, a text picker ([first] the
 * choices, [second] the option): a dialog lists the choices and the one picked gives the value.
 */
class HolderClickListener(
    private val holder: FilterViewHolder,
    private val first: Any,
    private val second: Any,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 3) {
            holder.onTextChanged((first as FilterOption).key, second as FilterScreenType)
            return
        }
        @Suppress("UNCHECKED_CAST")
        val choices = first as List<FilterOption>
        val option = second as FilterOption
        MaterialAlertDialogBuilder(view.context)
            .setTitle(option.label ?: option.title)
            .setItems(choices.map { it.label ?: it.title }.toTypedArray()) { _, which ->
                holder.onTextChanged(option.key, choices[which].value)
            }
            .show()
    }
}
