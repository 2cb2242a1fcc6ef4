/*
 * Forwards a switch toggle to callbacks.onSwitchChanged; both id branches do the same, and a null
 * callback makes the call a no-op.
 */
package settings

import nu.veldezo.event_core.data.model.SettingsSwitchAction

class SettingsSwitchHandler(
    @JvmField val callbacks: SettingsListCallbacks,
    @JvmField val id: Int
) : Function2<SettingsSwitchAction, Boolean, Any> {
    override operator fun invoke(p0: SettingsSwitchAction, p1: Boolean): Any {
        when (id) {
        0 -> {
            callbacks.onSwitchChanged?.invoke(p0, p1)
            return Unit
        }
        else -> {
            callbacks.onSwitchChanged?.invoke(p0, p1)
            return Unit
        }
        }
    }
}
