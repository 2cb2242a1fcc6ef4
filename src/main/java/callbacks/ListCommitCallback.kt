package callbacks

import app.ui5.RaceListItem
import nu.veldezo.event_core.feature.participants.FindParticipantsFragment

/**
 * Runs once the race chips are committed: brings the selected race into view. The committed list
 * starts with the "all races" entry, so [races] sit one position further.
 */
class ListCommitCallback(
    private val races: List<RaceListItem>,
    private val kind: Int,
    private val fragment: FindParticipantsFragment,
) : Runnable {
    override fun run() {
        val selected = races.indexOfFirst { it.selected }
        fragment.binding.errorMessage.scrollToPosition(selected + 1)
    }
}
