/*
 * Static forwarders to AppColors for the current event's id, name and primary and secondary
 * colours.
 */
package app.config

import nu.veldezo.event_core.util.AppColors

/** The current event's id and colours. */
object EventConfig {
    @JvmStatic
    fun eventId(): Long = AppColors.eventId()

    @JvmStatic
    fun name(): String = AppColors.eventName()

    @JvmStatic
    fun primaryColor(): Int = AppColors.primary()

    @JvmStatic
    fun secondaryColor(): Int = AppColors.secondary()
}
