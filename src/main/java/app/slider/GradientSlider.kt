/*
 * Draws a slider as three layers stacked at the start of a full-width box. The inactive track
 * carries the border and the tap handling. An active fill is sized to the value's fraction of the
 * range, and the thumb is offset by that same fraction.
 */
package app.slider

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import app.slider.style.GradientSliderColors

/**
 * A track filled by [colors] with [thumb] at [value] within [valueRange]. When [enabled], a tap
 * on the track reports the value there to [onValueChange], with false as it is no drag.
 * [trackHeight] is in dp; [rounded] gives the track round ends.
 */
@Composable
fun GradientSlider(
    modifier: Modifier?,
    value: Float,
    onValueChange: (Float, Boolean) -> Unit,
    enabled: Boolean,
    valueRange: ClosedFloatingPointRange<Float>,
    trackHeight: Float,
    colors: GradientSliderColors,
    border: BorderStroke,
    rounded: Boolean,
    thumb: @Composable () -> Unit,
) {
    val span = valueRange.endInclusive - valueRange.start
    // For range 0..10 and value 2.5 the fraction is 0.25, and a value of 12 is clamped to 1. An
    // empty or inverted range puts the fill and thumb at the start.
    val fraction = if (span > 0f) ((value - valueRange.start) / span).coerceIn(0f, 1f) else 0f
    // 50 percent rounds each corner by half the track's height.
    val shape = RoundedCornerShape(if (rounded) 50 else 0)
    BoxWithConstraints((modifier ?: Modifier).fillMaxWidth(), contentAlignment = Alignment.CenterStart) {
        // maxWidth lets the fill and the thumb offset be sized in dp.
        val width = maxWidth
        Box(
            Modifier.fillMaxWidth().height(trackHeight.dp)
                .background(colors.inactiveTrackColor.brush, shape)
                .border(border, shape)
                .pointerInput(enabled, valueRange) {
                    // The detector restarts when enabled or valueRange changes. A tap's x is
                    // divided by the track's pixel width: x 150 of 300 in range 0..10 reports 5.
                    if (enabled) detectTapGestures { offset ->
                        onValueChange(valueRange.start + span * (offset.x / size.width).coerceIn(0f, 1f), false)
                    }
                }
        )
        // Drawn after the track, so it covers the track from the left edge.
        Box(Modifier.width(width * fraction).height(trackHeight.dp).background(colors.activeTrackColor.brush, shape))
        // The thumb travels over width minus 24 dp, so a thumb 24 dp wide ends flush with the
        // right end.
        Box(Modifier.offset(x = (width - 24.dp) * fraction)) { thumb() }
    }
}
