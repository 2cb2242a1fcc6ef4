package nu.veldezo.event_core.feature.participant_detail

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import coil.load
import nu.veldezo.event_core.data.model.Participant

/** The detail sheet's header: the participant's picture, name and race with start number. */
class ParticipantProfileView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    /**
     * An image above two text lines, all built in code and refreshed through update.
     */
    private val image = ImageView(context)
    private val name = TextView(context)
    private val subtitle = TextView(context)

    init {
        orientation = VERTICAL
        // The image is 64 dp square: density times 64, truncated to an Int, so a density of 3.0
        // gives 192 pixels.
        addView(image, LayoutParams(resources.displayMetrics.density.times(64).toInt(), resources.displayMetrics.density.times(64).toInt()))
        addView(name)
        addView(subtitle)
    }

    fun update(participant: Participant?) {
        // A null participant clears both texts to empty strings instead of leaving the previous
        // participant's values.
        name.text = participant?.displayName().orEmpty()
        subtitle.text = participant?.displaySubtitle().orEmpty()
        image.load(participant?.profile?.avatarUrl)
    }
}
