package app.filterholder

import com.google.android.material.slider.RangeSlider
import com.google.android.material.slider.Slider
import nu.veldezo.event_core.data.model.FilterOption

/**
 * A slider filter's touch listener: when the thumb is let go the value (a range slider's two
 * values joined by a comma) goes to the row's callback. [kind] 0 is a range slider, 1 a slider.
 */
class SliderValueListener(private val holder: FilterViewHolder, private val option: FilterOption, val kind: Int) :
    RangeSlider.OnSliderTouchListener {
    override fun onStartTrackingTouch(slider: RangeSlider) = Unit

    override fun onStopTrackingTouch(slider: RangeSlider) {
        holder.onTextChanged(option.key, slider.values.joinToString(","))
    }

    /** The same listener for a single-value slider. */
    fun forSlider() = object : Slider.OnSliderTouchListener {
        override fun onStartTrackingTouch(slider: Slider) = Unit

        override fun onStopTrackingTouch(slider: Slider) {
            holder.onTextChanged(option.key, slider.value.toString())
        }
    }
}
