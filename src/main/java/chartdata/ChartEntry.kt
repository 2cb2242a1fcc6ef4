package chartdata

/** One bar or row of a chart. */
data class ChartEntry(val label: String, val value: Float)
