package chartstate

import chartdata.ChartModel
import chartdata.ChartRanges

/** What a chart host draws: the model, the one shown before it (to animate from) and the ranges. */
class ModelWrapper(val model: ChartModel? = null, val previousModel: ChartModel? = null, val ranges: ChartRanges? = null)
