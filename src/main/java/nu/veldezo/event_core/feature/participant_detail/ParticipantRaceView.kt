/*
 * Stacks a chip group, a reason text and a start-time text vertically, each filled by its own
 * setter. The reason and the start time hide themselves when empty, so callers can clear them by
 * passing null or an empty string.
 */
package nu.veldezo.event_core.feature.participant_detail

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

/** The detail sheet's race part: status chips, the yellow-card reason and the start time. */
class ParticipantRaceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val chips = ChipGroup(context)
    private val reason = TextView(context)
    private val startTime = TextView(context)

    init {
        orientation = VERTICAL
        addView(chips)
        addView(reason)
        addView(startTime)
        // The reason stays hidden until setReasonItem receives a non-empty reason.
        reason.isVisible = false
    }

    fun update(status: List<String>?) {
        // Old chips are removed first, so repeated updates replace the chips rather than append to
        // them; a null status leaves the group empty.
        chips.removeAllViews()
        status.orEmpty().forEach { label -> chips.addView(Chip(context).apply { text = label }) }
    }

    fun setReasonItem(yellowCardReason: String?) {
        reason.text = yellowCardReason
        reason.isVisible = !yellowCardReason.isNullOrEmpty()
    }

    /** The start time is shown to signed-in users only. */
    fun setStartTimeString(loggedIn: Boolean, startTimeString: String) {
        startTime.text = startTimeString
        // Both conditions must hold. A signed-out user with "09:00" sees nothing, and a signed-in
        // user with "" also sees nothing, although the text is still set.
        startTime.isVisible = loggedIn && startTimeString.isNotEmpty()
    }
}
