package colors

import androidx.compose.ui.graphics.Color
import nu.veldezo.event_core.util.AppColors

/** The accent colour of the participant rows' icons: the event's primary colour. */
object ParticipantListItem {
    fun get(): Color = Color(AppColors.primary())
}
