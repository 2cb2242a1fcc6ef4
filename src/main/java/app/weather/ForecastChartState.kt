package app.weather

import model.ChartPoint

/** The points of the forecast chart and the value stored with them in the chart's extras. */
data class ForecastChartState(val points: List<ChartPoint>, val extraValue: Any)
