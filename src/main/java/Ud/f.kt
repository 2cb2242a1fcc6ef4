package Ud

import com.patrykandpatrick.vico.core.cartesian.decoration.HorizontalLine
import com.patrykandpatrick.vico.core.common.component.LineComponent
import com.patrykandpatrick.vico.core.common.data.ExtraStore

/** A horizontal line drawn with [line] at the y that [y] reads from the chart's extras. */
fun f(y: (Any?) -> Any?, line: LineComponent): HorizontalLine = HorizontalLine({ extras: ExtraStore -> (y(extras) as Number).toDouble() }, line)
