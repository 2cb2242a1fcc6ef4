package replaygraph

import com.patrykandpatrick.vico.core.cartesian.CartesianMeasuringContext
import com.patrykandpatrick.vico.core.cartesian.axis.Axis
import com.patrykandpatrick.vico.core.cartesian.data.CartesianValueFormatter
import nu.veldezo.event_core.data.model.UnitDistance
import nu.veldezo.event_core.feature.plus.compare.replay.RaceReplayLineGraphOptions
import java.util.Locale

/**
 * The replay graph's value labels for the selected option ([kind] 0): a speed with one decimal
 * per hour, or a pace as minutes:seconds per unit of [distance] (kilometres when unknown).
 */
class OptionValueFormatter(
    private val option: RaceReplayLineGraphOptions,
    private val distance: UnitDistance?,
    private val kind: Int,
) : CartesianValueFormatter {
    override fun format(context: CartesianMeasuringContext, value: Double, verticalAxisPosition: Axis.Position.Vertical?): CharSequence {
        val miles = distance == UnitDistance.MILES
        return when (option) {
            RaceReplayLineGraphOptions.Speed -> String.format(Locale.getDefault(), "%.1f %s", value, if (miles) "mph" else "km/h")
            RaceReplayLineGraphOptions.Pace -> {
                val seconds = Math.round(value * 60)
                String.format(Locale.getDefault(), "%d:%02d /%s", seconds / 60, seconds % 60, if (miles) "mi" else "km")
            }
        }
    }
}
