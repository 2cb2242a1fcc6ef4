/*
 * The action a settings Button or ValueButton row triggers.
 */
package nu.veldezo.event_core.data.model

enum class SettingsButtonAction {
    EDIT_PROFILE, IMAGE, APPEARANCE, UNITS, FEATURES, FEEDBACK, ABOUT, PRIVACY_POLICY, TERMS_OF_USE,
    LOG_IN, REGISTER, LOG_OUT
}
