package app.host

import app.chart.ChartModel
import app.chart.ChartValues

/** Hosts a chart and the renderer that turns its model into drawable values. */
class ChartHost(val renderer: Renderer = Renderer()) {

    /** The context the renderer measures in: the values being prepared. */
    class MeasureContext {
        var values: ChartValues? = null
    }

    /**
     * Scales a model to the largest value it holds (1 when it holds nothing) and copies its series
     * and entries into the measure context's values.
     */
    class Renderer {
        val measureContext = MeasureContext()

        val scaleProvider: (ChartModel) -> Number = { model ->
            (model.primary + model.secondary.orEmpty()).maxOrNull()?.takeIf { it > 0.0 } ?: 1.0
        }

        fun prepare(model: ChartModel, context: MeasureContext) {
            val values = context.values ?: return
            values.primary = model.primary
            values.secondary = model.secondary
            values.entries.putAll(model.entries)
        }
    }
}
