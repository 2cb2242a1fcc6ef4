package app.weather

import nu.veldezo.event_core.feature.weather.WeatherForecastOption

/**
 * The forecast chart's tab selection (R8-merged lambda, [kind] 0): the tab index is the option's
 * index in WeatherForecastOption.entries, and [onOptionSelected] gets that option.
 */
internal class OptionSelectionHandler(private val onOptionSelected: (Any?) -> Unit, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(index: Any?) = onOptionSelected(WeatherForecastOption.entries[index as Int])
}
