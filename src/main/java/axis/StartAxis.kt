package axis

import com.patrykandpatrick.vico.core.cartesian.axis.Axis
import com.patrykandpatrick.vico.core.cartesian.axis.BaseAxis
import com.patrykandpatrick.vico.core.cartesian.axis.VerticalAxis
import com.patrykandpatrick.vico.core.cartesian.data.CartesianValueFormatter
import com.patrykandpatrick.vico.core.common.Position
import com.patrykandpatrick.vico.core.common.component.TextComponent

/** The chart's start (left) axis. */
typealias StartAxis = VerticalAxis<Axis.Position.Vertical.Start>

/** A start axis of labels only: no axis line, ticks (4 dp long) or guidelines. */
fun StartAxis(
    label: TextComponent,
    horizontalLabelPosition: VerticalAxis.HorizontalLabelPosition,
    verticalLabelPosition: Position.Vertical,
    valueFormatter: CartesianValueFormatter,
    itemPlacer: VerticalAxis.ItemPlacer,
    size: BaseAxis.Size,
): StartAxis = VerticalAxis.start(
    line = null,
    label = label,
    horizontalLabelPosition = horizontalLabelPosition,
    verticalLabelPosition = verticalLabelPosition,
    valueFormatter = valueFormatter,
    tick = null,
    tickLengthDp = 4f,
    guideline = null,
    itemPlacer = itemPlacer,
    size = size,
)
