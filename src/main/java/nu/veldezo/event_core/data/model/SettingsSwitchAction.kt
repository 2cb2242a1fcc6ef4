/*
 * Which setting a settings Switch row stands for.
 */
package nu.veldezo.event_core.data.model

enum class SettingsSwitchAction { NEWSLETTER, GENERAL_UPDATES, TRACKING_UPDATES, PRIVATE_ACCOUNT }
