/*
 * Forwards a list click to callbacks.onItemClick as a SettingsButtonAction, with the constructor
 * id choosing how: id 0 ignores the position and reports IMAGE, id 1 reads a Button at that
 * position, and any other id a ValueButton.
 */
package settings

import nu.veldezo.event_core.data.model.SettingsButtonAction
import nu.veldezo.event_core.data.model.SettingsItem

class SettingsItemClickHandler(
    @JvmField val callbacks: SettingsListCallbacks,
    @JvmField val id: Int
) : Function1<Int, Any> {
    override operator fun invoke(p0: Int): Any {
        when (id) {
        0 -> {
            callbacks.onItemClick.invoke(SettingsButtonAction.IMAGE)
            return Unit
        }
        1 -> {
            // Throws ClassCastException if the item at p0 is not a Button.
            callbacks.onItemClick.invoke((callbacks.item(p0) as SettingsItem.Button).action)
            return Unit
        }
        else -> {
            callbacks.onItemClick.invoke((callbacks.item(p0) as SettingsItem.ValueButton).action)
            return Unit
        }
        }
    }
}
