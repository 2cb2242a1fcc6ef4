package sheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import nu.veldezo.event_core.R

/**
 * The event welcome sheet: the event's name and a button in the event colour that closes it
 * ([onClick]); [onDismissed] runs once the sheet is gone.
 */
@Composable
fun BottomSheetContent(eventName: String, color: Color, onClick: () -> Unit, onDismissed: () -> Unit) {
    DisposableEffect(Unit) { onDispose { onDismissed() } }
    Column(Modifier.fillMaxWidth().padding(24.dp)) {
        Text(stringResource(R.string.timeline_welcome_title, eventName), style = MaterialTheme.typography.h6)
        Text(stringResource(R.string.timeline_welcome_message), modifier = Modifier.padding(top = 8.dp))
        Button(
            onClick = onClick,
            colors = ButtonDefaults.buttonColors(backgroundColor = color, contentColor = Color.White),
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
        ) { Text(stringResource(R.string.timeline_welcome_continue)) }
    }
}
