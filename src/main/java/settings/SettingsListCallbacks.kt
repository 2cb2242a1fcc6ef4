/*
 * Holds a RecyclerView adapter's settings rows and the callbacks for button clicks and switch
 * toggles; subclasses read rows through item.
 */
package settings

import androidx.recyclerview.widget.RecyclerView
import nu.veldezo.event_core.data.model.SettingsButtonAction
import nu.veldezo.event_core.data.model.SettingsItem
import nu.veldezo.event_core.data.model.SettingsSwitchAction

/** The settings list's rows and where their clicks and toggles go. */
abstract class SettingsListCallbacks(
    @JvmField val onItemClick: (SettingsButtonAction) -> Unit,
    @JvmField val onSwitchChanged: ((SettingsSwitchAction, Boolean) -> Unit)?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<SettingsItem> = emptyList()
        private set

    /**
     * A null list clears the rows; every change redraws the whole list.
     */
    fun submitList(list: List<SettingsItem>?) {
        items = list.orEmpty()
        notifyDataSetChanged()
    }

    open fun item(position: Int): SettingsItem = items[position]
}
