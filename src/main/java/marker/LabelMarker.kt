package marker

import com.patrykandpatrick.vico.core.cartesian.marker.DefaultCartesianMarker
import com.patrykandpatrick.vico.core.common.component.Component
import com.patrykandpatrick.vico.core.common.component.LineComponent
import com.patrykandpatrick.vico.core.common.component.TextComponent
import java.text.DecimalFormat

/**
 * A cartesian marker that shows [label] at [labelPosition] (default on top), an optional
 * [indicator] (16 dp) on each marked point and [guideline] at the marked x.
 */
class LabelMarker(
    label: TextComponent,
    valueFormatter: MarkerValueFormatter?,
    labelPosition: DefaultCartesianMarker.LabelPosition?,
    indicator: ((Int) -> Component)?,
    guideline: LineComponent?,
) : DefaultCartesianMarker(
    label,
    valueFormatter ?: DefaultCartesianMarker.ValueFormatter.default(DecimalFormat("#.##;\u2212#.##")),
    labelPosition ?: LabelPosition.Top,
    indicator,
    16f,
    guideline,
)
