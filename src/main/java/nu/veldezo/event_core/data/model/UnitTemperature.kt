/*
 * The two temperature units a reading can be shown in.
 */
package nu.veldezo.event_core.data.model

enum class UnitTemperature { CELSIUS, FAHRENHEIT }
