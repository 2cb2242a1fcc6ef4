package app.weather

import Y9.G_2
import Y9.I_2
import Y9.m_2
import ea.f
import ea.g_2
import wd.y_2

internal suspend fun ChartUpdateCoroutine(
    forecast: ForecastChartState,
    chart: m_2,
    theme: f
) {
    // Each point's x feeds the first series and its y the second, both in the order of
    // forecast.points.
    val temperatures = forecast.points.map { it.x.toDouble() }
    val feelsLike = forecast.points.map { it.y.toDouble() }

    val lineColorProvider = g_2()
    val seriesBuilder = G_2()
    seriesBuilder.a(temperatures, feelsLike)

    val data = mutableListOf<I_2>()
    data.add(I_2(seriesBuilder.a))

    lineColorProvider.c(theme, forecast.extraValue)

    y_2.L(wd.G_2.a, Y9.l_2(chart, data, lineColorProvider, null))
}
