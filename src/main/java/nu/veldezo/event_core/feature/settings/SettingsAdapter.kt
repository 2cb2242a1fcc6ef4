/*
 * Lays out the settings rows from SettingsListCallbacks' items, shifting every position by one
 * when an event is set so that the event row takes position 0. Views are built in code with 16dp
 * padding: a SwitchCompat for switch rows and a TextView for all others. Button and value-button
 * clicks go to SettingsItemClickHandler with the row's position at click time, and switch changes
 * go to SettingsSwitchHandler with the item's action.
 */
package nu.veldezo.event_core.feature.settings

import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.SettingsButtonAction
import nu.veldezo.event_core.data.model.SettingsItem
import nu.veldezo.event_core.data.model.SettingsSwitchAction
import settings.SettingsItemClickHandler
import settings.SettingsListCallbacks
import settings.SettingsSwitchHandler

/**
 * The settings rows; with an event set, a row for it comes first and its click goes to
 * [onEventItemClicked].
 */
class SettingsAdapter(
    private val onEventItemClicked: (Event) -> Unit = {},
    onSwitchChanged: ((SettingsSwitchAction, Boolean) -> Unit)? = null,
    onSettingsItemClicked: (SettingsButtonAction) -> Unit = {},
) : SettingsListCallbacks(onSettingsItemClicked, onSwitchChanged) {

    var event: Event? = null
        set(value) {
            // Adding or removing the event row moves every other row, so the whole list is
            // redrawn.
            field = value
            notifyDataSetChanged()
        }

    private val offset get() = if (event != null) 1 else 0

    // Example: with an event set, position 3 reads items[2]. Only positions at or past offset may
    // be passed here.
    override fun item(position: Int): SettingsItem = items[position - offset]

    override fun getItemCount() = items.size + offset

    override fun getItemViewType(position: Int) =
        if (position < offset) TYPE_EVENT else if (item(position) is SettingsItem.Switch) TYPE_SWITCH else TYPE_TEXT

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // SwitchCompat is itself a TextView, so onBindViewHolder can cast every row to TextView.
        val view = if (viewType == TYPE_SWITCH) SwitchCompat(parent.context) else TextView(parent.context)
        // 16dp in pixels, truncated; at a density of 2.75 this is 44.
        val padding = (16 * parent.resources.displayMetrics.density).toInt()
        view.setPadding(padding, padding, padding, padding)
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView as TextView
        // Recycled holders keep the listener and typeface of the row they showed before, so both
        // are reset before each bind.
        view.setOnClickListener(null)
        view.setTypeface(null, Typeface.NORMAL)
        if (position < offset) {
            // Safe to assert here: position < offset can only be true while event is non-null.
            val event = event!!
            view.text = event.name
            view.setTypeface(null, Typeface.BOLD)
            view.setOnClickListener { onEventItemClicked(event) }
            return
        }
        when (val item = item(position)) {
            is SettingsItem.Header -> {
                view.text = item.title
                view.setTypeface(null, Typeface.BOLD)
            }
            is SettingsItem.Button -> {
                view.text = item.title
                // The position is read when the click happens, not captured at bind time, so it
                // stays right after rows move.
                view.setOnClickListener { SettingsItemClickHandler(this, 1).invoke(holder.bindingAdapterPosition) }
            }
            is SettingsItem.ValueButton -> {
                view.text = listOfNotNull(item.title, item.value).joinToString("\n")
                view.setOnClickListener { SettingsItemClickHandler(this, 2).invoke(holder.bindingAdapterPosition) }
            }
            is SettingsItem.Switch -> {
                val switch = view as SwitchCompat
                // The old listener is removed before isChecked is set, so rebinding does not
                // report a change for the previous item.
                switch.setOnCheckedChangeListener(null)
                switch.text = item.title
                switch.isChecked = item.checked
                switch.setOnCheckedChangeListener { _, checked -> SettingsSwitchHandler(this, 0).invoke(item.action, checked) }
            }
        }
    }

    private companion object {
        const val TYPE_EVENT = 0
        const val TYPE_TEXT = 1
        const val TYPE_SWITCH = 2
    }
}
