/*
 * Applies replay state changes to the full-screen fragment's views, with one observer class whose
 * kind picks the reaction. Kind 0 runs once the map is ready: it sets the map offset and registers
 * further observers on the replay view model, all bound to the view lifecycle so they stop with
 * the view. The other kinds update markers, bottom sheet and button tints, slider range and
 * position, time labels, the passings adapter, play button and playback job, and speed buttons.
 * The last branch handles back presses by hiding the sheet first and closing only on a second
 * press.
 */
package replay.fullscreen.internal

import app.eventfilter.FunctionObserver as ObserverAdapter
import android.content.res.ColorStateList
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import app.ranking.ReplayUiStateHolder
import app.ui2.DurationFormatter
import com.google.android.material.button.MaterialButton
import com.google.android.material.slider.Slider
import functions.OneArgFunction
import java.time.Duration
import kotlin.collections.LinkedHashMap
import mapview.MapController
import markers.PassingUpdate
import nu.veldezo.event_core.feature.plus.compare.replay.fullscreen.RaceReplayFullScreenFragment
import observers.ReplayMapObserver
import passings.ReplayPassingAdapter
import replaybinding.ReplayPlaybackControlsBinding as ReplayControlsBinding
import app.ui3.ThemeAttributeResolver
import viewlisteners.LayoutChangeListener

class ReplayStateObserver(
    val fragment: RaceReplayFullScreenFragment,
    val kind: Int,
    ) : OneArgFunction {
    override fun invoke(o: Any?): Any {
        // z is never changed and serves only as the speed-up button's enabled value.
        var z = true
        val unit = Unit
        val b = fragment
        when (kind) {
            0 -> {
                val map = o as MapController
                val e = b.binding.mapFragment
                // The offset is computed now only when the map container has a settled layout;
                // otherwise a layout-change listener computes it later, so no pre-layout height is
                // used.
                if (e.isLaidOut && !e.isLayoutRequested) {
                    RaceReplayFullScreenFragment.Companion.updateMapOffset(b, e.measuredHeight, (b.binding.controlsContainer.root as LinearLayout).y)
                } else {
                    e.addOnLayoutChangeListener(LayoutChangeListener(2, b))
                }
                val n = b.replayViewModel
                val viewLifecycleOwner = b.viewLifecycleOwner
                val f1 = ReplayMapObserver(b, 2, map)
                n.raceLiveData.observe(viewLifecycleOwner, f1)
                val n1 = b.replayViewModel
                val viewLifecycleOwner1 = b.viewLifecycleOwner
                // Kind 1 of this class updates markers on each replay state; the two marker
                // observers below use kind 0 for the selected passing and kind 1 for the selected
                // label.
                val c1 = ReplayStateObserver(b, 1)
                val c2 = ObserverAdapter(c1, 18)
                n1.replayStateLiveData.observe(viewLifecycleOwner1, c2)
                val n2 = b.replayViewModel
                val viewLifecycleOwner2 = b.viewLifecycleOwner
                val d = ReplayMarkerObserver(b, map)
                val c3 = ObserverAdapter(d, 18)
                n2.selectedPassingLiveData.observe(viewLifecycleOwner2, c3)
                val n3 = b.replayViewModel
                val viewLifecycleOwner3 = b.viewLifecycleOwner
                val d1 = ReplayMarkerObserver(map, b)
                val c4 = ObserverAdapter(d1, 18)
                n3.selectedLabelLiveData.observe(viewLifecycleOwner3, c4)
                return unit
            }
            1 -> {
                val update = o as PassingUpdate
                val n = b.replayViewModel
                val context = b.binding.root.context
                val n1 = b.replayViewModel
                val i1 = b.eventViewModel
                val b1 = (i1.value as ReplayUiStateHolder).replayConfig.styleId
                val d = (i1.value as ReplayUiStateHolder).replayConfig.itemsById as LinkedHashMap<*, *>
                // Style and items are reread on every update, so marker styling follows the
                // current event configuration.
                n.updateReplayMarkers(context, update, n1.participantId, b1, d)
                return unit
            }
            2 -> {
                val integer = o as Int
                val l = b.bottomSheetBehavior
                l.state = integer
                val d = b.binding.controlsFab
                val list = ThemeAttributeResolver.getColorStateList(d.context, nu.veldezo.event_core.R.attr.colorAccent, ColorStateList.valueOf(-16711936))
                val context = d.context
                val list1 = ColorStateList.valueOf(androidx.camera.core.c.q(context, nu.veldezo.event_core.R.attr.app_background_color))
                // The two tints swap with state 5, e.g. state 5 gives an icon in the background
                // color on an accent fill, and any other state reverses them.
                d.imageTintList = if (integer == 5) list1 else list
                d.backgroundTintList = if (integer != 5) list1 else list
                return unit
            }
            3 -> {
                val duration = o as Duration
                val controls = b.binding.controlsContainer.controls as ReplayControlsBinding
                (controls.slider as Slider).setValueTo(duration.toSeconds().toFloat())
                val integer = b.replayViewModel.elapsedSecondsLiveData.value as Int?
                if ((integer ?: 0) > duration.toSeconds()) {
                    b.replayViewModel.setReplayTime(duration)
                }
                val c1 = b.binding.controlsContainer.controls as ReplayControlsBinding
                val h = c1.startTimeText as TextView
                val duration1 = Duration.ZERO
                // The start label always shows zero; only the end label depends on the duration.
                h.text = DurationFormatter.format(duration1, false, false, null, 30)
                val s = DurationFormatter.format(duration, false, false, null, 30)
                c1.endTimeText.text = s
                return unit
            }
            4 -> {
                val integer = o as Int
                val g = (b.binding.controlsContainer.controls as ReplayControlsBinding).slider as Slider
                // The position is clamped to the slider maximum, e.g. 150 with a maximum of 120
                // sets 120.
                g.setValue(Math.min(g.valueTo, integer.toFloat()))
                return unit
            }
            5 -> {
                val duration = o as Duration
                val c1 = (b.binding.controlsContainer.controls as ReplayControlsBinding).currentTimeText
                c1.text = DurationFormatter.format(duration, false, false, null, 30)
                return unit
            }
            6 -> {
                val pair = o as Pair<*, *>
                val n = b.adapter
                val value = n.value as ReplayPassingAdapter
                val items = pair.first as List<*>
                val distance = pair.second as Number
                val doubleValue = distance.toDouble()
                value.scale = doubleValue
                // The scale is set before the items are submitted, so the new rows use the current
                // distance.
                value.submitItems(items)
                // While not playing, every job in the adapter's bindings is cancelled and the list
                // is emptied, so no row keeps updating during a pause.
                if (b.replayViewModel.playingLiveData.value != true) {
                    val bindings = (n.value as ReplayPassingAdapter).bindings
                    for (job in bindings) {
                        job.cancel(null)
                    }
                    bindings.clear()
                    return unit
                }
                return unit
            }
            7 -> {
                val b1 = o as Boolean
                val f1 = (b.binding.controlsContainer.controls as ReplayControlsBinding).playButton as MaterialButton
                // The playing flag chooses icon and label; true restarts playback, and false
                // cancels the replay job.
                f1.setIconResource(if (b1) 2131231554 else 2131231559)
                f1.setText(if (b1) 2132017577 else 2132017578)
                if (b1) {
                    b.replayViewModel.restartPlayback()
                    return unit
                } else {
                    b.replayViewModel.cancelReplayJob()
                    return unit
                }
            }
            8 -> {
                val os = arrayOfNulls<Any>(1)
                val integer = o as Int
                val c1 = b.binding.controlsContainer.controls as ReplayControlsBinding
                val i1 = c1.slowDownButton as MaterialButton
                // Labels show half and double the current speed within 1 to 256, e.g. 4 gives 2
                // and 8. At 1 the slow-down button is disabled, and at 256 the speed-up button is;
                // disabled buttons are drawn at half alpha.
                os[0] = Math.max(1, integer / 2).toString()
                i1.setText(b.getString(2132018180, *os))
                val z1 = integer > 1
                val i2 = c1.slowDownButton as MaterialButton
                i2.isEnabled = z1
                i2.alpha = if (i2.isEnabled) 1.0F else 0.5F
                val string = b.getString(2132018180, Math.min(256, integer * 2).toString())
                val e = c1.speedUpButton as MaterialButton
                e.text = string
                e.isEnabled = if (integer >= 256) false else z
                e.alpha = if (e.isEnabled) 1.0F else 0.5F
                return unit
            }
            else -> {
                val callback = o as OnBackPressedCallback
                // The callback argument is not used; a sheet not in state 5 is set to 5 through
                // the state view model, otherwise the screen closes.
                if (b.bottomSheetBehavior.state != 5) {
                    val value = b.replayStateViewModel.value
                    val integer = 5
                    val f1 = value.playbackState
                    f1.updateState(null, integer)
                    return unit
                } else {
                    b.closeFullScreen()
                    return unit
                }
            }
        }
    }
}
