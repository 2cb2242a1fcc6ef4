package axis

import com.patrykandpatrick.vico.core.cartesian.axis.VerticalAxis
import com.patrykandpatrick.vico.core.common.data.ExtraStore

/** What a [StepPlacer] is built from: the step between the start axis's values (null: automatic). */
class StepPlacerConfig {
    var step: (ExtraStore) -> Any? = { null }
}

/** A start-axis placer with labels and lines every [StepPlacerConfig.step]. */
class StepPlacer(config: StepPlacerConfig) :
    VerticalAxis.ItemPlacer by VerticalAxis.ItemPlacer.step({ (config.step(it) as Number?)?.toDouble() })
