package app.chart

/** What a chart shows: prepared values, or nothing. */
sealed interface ChartState

class LoadedChartState(val values: ChartValues) : ChartState

object EmptyChartState : ChartState
