package app.slider.style

import androidx.compose.ui.graphics.Brush

/** How a part of the slider's track is filled. */
data class SliderFill(val brush: Brush)

/** The fills of the track before (active) and after (inactive) the thumb. */
data class GradientSliderColors(val activeTrackColor: SliderFill, val inactiveTrackColor: SliderFill)

object GradientSliderDefaults {
    fun colors(inactiveTrackColor: SliderFill, activeTrackColor: SliderFill) =
        GradientSliderColors(activeTrackColor = activeTrackColor, inactiveTrackColor = inactiveTrackColor)
}
