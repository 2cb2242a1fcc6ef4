/*
 * Handles the replay control buttons of the full-screen fragment, with one listener class per
 * button chosen by the action code. Each click reads the fragment's view models and behaviors at
 * click time, changes playback or the bottom sheet, and, for speed and play/pause, sends an
 * analytics event through the fragment's tracker.
 */
package replay.fullscreen.internal

import analytics.AnalyticsEvent
import analytics.AnalyticsSpeedParams
import android.view.View
import nu.veldezo.event_core.feature.plus.compare.replay.fullscreen.RaceReplayFullScreenFragment
import settings.RoleSelectionTracker

/**
 * action selects the button: 0 sheet toggle, 1 slower, 2 play/pause, 3 faster; any other value
 * closes full screen.
 */
class ReplayControlClickListener(
    val fragment: RaceReplayFullScreenFragment,
    val action: Int,
    ) : View.OnClickListener {
    override fun onClick(view: View) {
        val b = fragment
    when (action) {
        0 -> {
            val value = b.replayStateViewModel.value
            val l = b.bottomSheetBehavior
            // 5 hides the bottom sheet, 3 expands it
            val integer = if (l.state != 5) 5 else 3
            val f = value.playbackState
            // The new state goes through the state view model rather than the behavior directly,
            // so observers of that state apply it.
            f.updateState(null, integer)
            return
        }
        1 -> {
            // slowDown returns the new speed, which is logged as a string, e.g. a speed of 4 is
            // sent as "4".
            val o = b.replayViewModel.slowDown()
            val tracker: RoleSelectionTracker = b.analytics
            val k = AnalyticsEvent("race_replay_detail_click_speed_down", AnalyticsSpeedParams(mapOf("speed" to o.toString())))
            tracker.sender.track(k)
            return
        }
        2 -> {
            // The event is chosen from the state before the toggle below, so a click while playing
            // logs a pause.
            if (b.replayViewModel.playingLiveData.value == true) {
                val tracker: RoleSelectionTracker = b.analytics
                val k = AnalyticsEvent("race_replay_detail_click_pause", AnalyticsSpeedParams())
                tracker.sender.track(k)
            } else {
                val tracker: RoleSelectionTracker = b.analytics
                val k = AnalyticsEvent("race_replay_detail_click_play", AnalyticsSpeedParams())
                tracker.sender.track(k)
            }
            val n = b.replayViewModel
            if (n.playingState.value) {
                n.pausePlayback()
                return
            } else {
                n.startPlayback()
                return
            }
        }
        3 -> {
            val p = b.replayViewModel.speedUp()
            val tracker: RoleSelectionTracker = b.analytics
            val k = AnalyticsEvent("race_replay_detail_click_speed_up", AnalyticsSpeedParams(mapOf("speed" to p.toString())))
            tracker.sender.track(k)
            return
        }
        else -> {
            b.closeFullScreen()
            return
        }
    }
}
}
