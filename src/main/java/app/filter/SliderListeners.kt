package app.filter

import app.filterholder.SliderValueListener
import app.replay.SliderTouchListener
import com.google.android.material.slider.Slider

/** A single-value slider takes the filter rows' slider listeners through their slider forms. */
fun Slider.addOnChangeListener(listener: SliderTouchListener) = addOnChangeListener(listener.forSlider())

fun Slider.addOnSliderTouchListener(listener: SliderValueListener) = addOnSliderTouchListener(listener.forSlider())
