package app.event3

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui5.ParticipantProgress
import app.ui5.ProfileState
import kotlin.jvm.internal.Ref
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.util.AppColors

/**
 * A participant's card on the live map: name, race and start number, the running time and the
 * progress along the course (and the next timing loop's distance). While [showDetails] is set (and the profile may be shown) the
 * minutes since the start ([minutes]) are added. A tap goes to the holder's click callback.
 */
@Composable
fun ParticipantCard(
    participant: Participant,
    isRunning: Boolean,
    progressRef: Ref.ObjectRef<ParticipantProgress>,
    context: Context,
    progress: Double,
    detailMode: ProfileState,
    holder: ParticipantViewHolder,
    minutes: Long,
    state: MutableState<String>,
    showDetails: MutableState<Boolean>,
) {
    Card(Modifier.fillMaxWidth().padding(8.dp).clickable { holder.onItemClick?.onParticipantClick(participant) }) {
        Column(Modifier.padding(12.dp)) {
            Text(participant.displayName(), style = MaterialTheme.typography.h6)
            Text(participant.displaySubtitle(), style = MaterialTheme.typography.body2)
            if (isRunning) Text(state.value, style = MaterialTheme.typography.subtitle1)
            if (showDetails.value && detailMode != ProfileState.Hidden) {
                Text(context.resources.getQuantityString(nu.veldezo.event_core.R.plurals.minutes_elapsed, minutes.toInt(), minutes.toInt()))
            }
            // [progress] is the distance (m) of the next timing loop, when known.
            if (progress > 0.0) Text("%.1f km".format(progress / 1000.0), style = MaterialTheme.typography.caption)
            LinearProgressIndicator(
                progress = progressRef.element.fraction(),
                modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                color = Color(AppColors.primary()),
            )
        }
    }
}
