package data

/** The values of a bar graph, one column each, in x order. */
class BarGraphData(val entries: List<Number>)
