package app.replay

import android.widget.TextView
import app.filters.FilterViewHolder
import app.holders.LayoutBindingHolder
import com.google.android.material.slider.RangeSlider
import com.google.android.material.slider.Slider
import java.text.DecimalFormat

/**
 * A slider filter's change listener: the row's value label follows the thumbs ([kind] 2: a range
 * slider, "from – to"; 3: a slider, its value).
 */
class SliderTouchListener(val kind: Int, private val holder: FilterViewHolder) : RangeSlider.OnChangeListener {
    private val valueLabel get() = (holder.binding as LayoutBindingHolder).secondary as TextView

    override fun onValueChange(slider: RangeSlider, value: Float, fromUser: Boolean) {
        valueLabel.text = slider.values.joinToString(" – ") { FORMAT.format(it) }
    }

    /** The same listener for a single-value slider. */
    fun forSlider() = Slider.OnChangeListener { _, value, _ -> valueLabel.text = FORMAT.format(value) }

    private companion object {
        val FORMAT = DecimalFormat("0.#")
    }
}
