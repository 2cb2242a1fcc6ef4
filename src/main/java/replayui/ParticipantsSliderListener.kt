package replayui

import com.google.android.material.slider.Slider
import nu.veldezo.event_core.feature.plus.compare.replay.RaceReplayFragment

/** While the time slider is dragged the replay holds still; a replay that was playing goes on after. */
class ParticipantsSliderListener(val fragment: RaceReplayFragment) : Slider.OnSliderTouchListener {
    private var wasPlaying = false

    override fun onStartTrackingTouch(slider: Slider) {
        wasPlaying = fragment.replayViewModel.playingState.value
        fragment.replayViewModel.pausePlayback()
    }

    override fun onStopTrackingTouch(slider: Slider) {
        if (wasPlaying) fragment.replayViewModel.startPlayback()
    }
}
