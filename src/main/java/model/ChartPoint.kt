package model

import androidx.annotation.DrawableRes

/** A point of a forecast chart, with the weather icon shown when the marker is on it. */
data class ChartPoint(val x: Double, val y: Double, @DrawableRes val iconRes: Int?)
