/*
 * Wraps a WeatherForecastBottomSheet as a no-argument function that returns either its arguments
 * or the sheet.
 */
package app.weather

import nu.veldezo.event_core.feature.weather.WeatherForecastBottomSheet

// Mode 0 supplies the sheet's arguments, any other mode the sheet itself.
internal class FragmentArgumentsProvider(private val sheet: WeatherForecastBottomSheet, private val mode: Int) : () -> Any {
    override fun invoke(): Any {
        return when (this.mode) {
            0 -> {
                val fragment = this.sheet
                val argumentsBundle = fragment.getArguments()

                // A null bundle throws here, so mode 0 never returns null.
                return argumentsBundle ?: throw IllegalStateException("Fragment " + fragment + " has null arguments")
            }
            else -> {
                this.sheet
            }
        }
    }
}
