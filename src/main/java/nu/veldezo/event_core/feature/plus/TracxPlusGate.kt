/*
 * Gates composable content behind Plus. With isPlus the content is drawn directly; otherwise a
 * centred column explains Plus and offers a button that calls onSubscribe, which leaves navigation
 * to the caller.
 */
package nu.veldezo.event_core.feature.plus

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import nu.veldezo.event_core.R

/** Shows [content] only with Plus; without it, what Plus offers and the way to the subscribe screen. */
@Composable
fun TracxPlusGate(isPlus: Boolean, onSubscribe: () -> Unit, content: @Composable () -> Unit) {
    // The early return means none of the gate's own layout wraps the content, so the content lays
    // out as if placed directly in the caller.
    if (isPlus) {
        content()
        return
    }
    Column(
        Modifier.fillMaxWidth().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(stringResource(R.string.plus_gate_title), style = MaterialTheme.typography.h6)
        Text(stringResource(R.string.plus_gate_text), style = MaterialTheme.typography.body1)
        Button(onClick = onSubscribe) { Text(stringResource(R.string.plus_gate_subscribe)) }
    }
}
