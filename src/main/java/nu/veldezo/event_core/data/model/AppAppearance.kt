/*
 * Names the two appearances the app can take: light and dark.
 */
package nu.veldezo.event_core.data.model

enum class AppAppearance { LIGHT, DARK }
