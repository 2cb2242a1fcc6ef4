package app.replay

import android.view.View
import androidx.navigation.fragment.findNavController
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.plus.compare.replay.RaceReplayFragment

/**
 * The race replay screen's buttons, by [kind]: 0 opens the full-screen replay, 1 shows or hides the
 * participant list, 2 plays or pauses, 3 slows down, 4 speeds up.
 */
class ReplayControlClickListener(val fragment: RaceReplayFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val viewModel = fragment.replayViewModel
        when (kind) {
            0 -> fragment.findNavController().navigate(R.id.raceReplayFullScreenFragment)
            1 -> fragment.binding.recyclerView.apply { visibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE }
            2 -> if (viewModel.playingState.value) viewModel.pausePlayback() else viewModel.startPlayback()
            3 -> viewModel.slowDown()
            else -> viewModel.speedUp()
        }
    }
}
