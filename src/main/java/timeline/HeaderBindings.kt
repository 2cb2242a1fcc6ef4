package timeline

import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.ReplayControlsBinding
import layoutbinding.StatisticsBinding

/** The statistics header row from its looked-up views; [mask] and [flag] carry no views. */
@Suppress("UNUSED_PARAMETER")
fun StatisticsBinding(root: ConstraintLayout, spacer: Space, title: TextView, container: ConstraintLayout, flow: Flow, mask: Int, flag: Boolean) =
    StatisticsBinding.bind(root)

/** The counter header row (layout replay_controls) from its looked-up views. */
@Suppress("UNUSED_PARAMETER")
fun ReplayControlsBinding(root: ConstraintLayout, spacer: Space, distanceLabel: TextView, finishedLabel: TextView, participantsLabel: TextView, passedLabel: TextView, startedLabel: TextView, title: TextView) =
    ReplayControlsBinding.bind(root)

val StatisticsBinding.container: ConstraintLayout get() = valuesContainer
val StatisticsBinding.flow: Flow get() = valuesFlow

/** The counter shows the time left in its title and the start time beside the start label. */
val ReplayControlsBinding.value: TextView get() = title
val ReplayControlsBinding.time: TextView get() = startedValue
