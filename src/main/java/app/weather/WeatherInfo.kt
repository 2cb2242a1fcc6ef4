/*
 * One condition tile: icon drawable, title string resource, formatted value text.
 */
package app.weather

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class WeatherInfo(
    @DrawableRes val resId: Int,
    @StringRes val title: Int,
    val subtitle: String,
)
