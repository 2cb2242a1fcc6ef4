package chartstate

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import chartdata.ChartModel

/**
 * A chart host's model state, as Vico's CartesianChartModelWrapperState: the wrapper in [state],
 * and the model shown before the current one (kept while new models carry the same id).
 */
class ModelWrapperState : State<ModelWrapper> {
    var previousModel: ChartModel? = null
    val state: MutableState<ModelWrapper> = mutableStateOf(ModelWrapper())
    override val value: ModelWrapper get() = state.value
}
