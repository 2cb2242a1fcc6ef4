package replayui

import com.google.android.material.slider.Slider
import java.time.Duration
import nu.veldezo.event_core.feature.plus.compare.replay.RaceReplayFragment

/** The race replay's time slider (kind 0): moving it by hand moves the replay to that second. */
class SliderChangeListener(val kind: Int, val fragment: RaceReplayFragment) : Slider.OnChangeListener {
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        if (fromUser) fragment.replayViewModel.setReplayTime(Duration.ofSeconds(value.toLong()))
    }
}
