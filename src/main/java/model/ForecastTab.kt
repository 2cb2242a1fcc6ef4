package model

import androidx.annotation.DrawableRes

/** One tab of the forecast chart's option row: its title and icon. */
data class ForecastTab(val title: String, @DrawableRes val iconRes: Int)
