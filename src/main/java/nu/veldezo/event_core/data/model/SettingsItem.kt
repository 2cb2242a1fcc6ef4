/*
 * The closed set of settings rows: section headers, plain buttons, buttons that show a value
 * (which may be null), and switches with their checked state.
 */
package nu.veldezo.event_core.data.model

/** One row of the settings list. */
sealed class SettingsItem {
    data class Header(val title: String) : SettingsItem()
    data class Button(val title: String, val action: SettingsButtonAction) : SettingsItem()
    data class ValueButton(val title: String, val value: String?, val action: SettingsButtonAction) : SettingsItem()
    data class Switch(val title: String, val checked: Boolean, val action: SettingsSwitchAction) : SettingsItem()
}
