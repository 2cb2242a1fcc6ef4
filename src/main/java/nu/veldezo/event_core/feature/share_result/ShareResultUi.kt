/*
 * Compose pieces and helpers for the share result screen: a colour picker over OverlayColor, the
 * text block of the event page, a lifecycle-bound flow collector and a one-button dialog. The
 * picker only reports a tapped colour through its callback, so the caller keeps the picked value
 * and passes it back in to move the ring.
 */
package nu.veldezo.event_core.feature.share_result

import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.Participant
import shareresult.ShareResult

/** One circle per overlay colour; the picked one is ringed. */
@Composable
fun ColorPickerLayout(overlayColor: OverlayColor, onColorClick: (OverlayColor) -> Unit) {
    Row(Modifier.padding(8.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        // Goes through the entries in declaration order, so WHITE is drawn left of BLACK, and a
        // new entry adds a circle with no change here.
        OverlayColor.values().forEach { color ->
            Box(
                Modifier.size(32.dp)
                    .border(if (color == overlayColor) 3.dp else 1.dp, Color.Gray, CircleShape)
                    .padding(4.dp)
                    .background(color.color, CircleShape)
                    .clickable { onColorClick(color) },
            )
        }
    }
}

/** The result page over the event: event, participant, their result and the recommended category. */
@Composable
fun ShareEventLayout(participant: Participant?, event: Event?, result: ShareResult?, recommendedCategory: String?) {
    Column(Modifier.fillMaxWidth().padding(24.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Each row is drawn only when its value is non-null, so a missing event, participant or
        // category just drops that row.
        event?.let { Text(it.name, fontSize = 22.sp, fontWeight = FontWeight.Bold) }
        // The large row after this one uses the participant inside result when there is one, else
        // the participant passed in, and shows its result text or, when that is null, its display
        // time.
        participant?.let { Text(it.displayName(), fontSize = 18.sp) }
        (result?.participant ?: participant)?.let { Text(it.result ?: it.displayTime(), fontSize = 32.sp, fontWeight = FontWeight.Bold) }
        recommendedCategory?.let { Text(it) }
    }
}

/** Collects [this] while [owner] is at least started. */
fun <T> Flow<T>.collectWithLifecycle(owner: LifecycleOwner, block: (T) -> Unit) {
    // repeatOnLifecycle cancels collection when the owner drops below STARTED and starts a fresh
    // collect when it is started again, so block never runs while the owner is stopped.
    owner.lifecycleScope.launch { owner.repeatOnLifecycle(Lifecycle.State.STARTED) { collect { block(it) } } }
}

/** A plain message dialog with one button that closes it. */
fun Context.showDialog(@StringRes title: Int, @StringRes message: Int, @StringRes button: Int) {
    // A null button listener means the button only dismisses the dialog.
    MaterialAlertDialogBuilder(this).setTitle(title).setMessage(message).setPositiveButton(button, null).show()
}
