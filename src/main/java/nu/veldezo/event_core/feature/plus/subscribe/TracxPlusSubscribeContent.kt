/*
 * Lays out the subscribe screen from its UI state: a back button and a title always, then one of
 * three bodies. The when checks Plus first, so an active subscription hides any listed options.
 * Only without Plus and with a non-empty option list does each option get its name, description
 * and a button that passes that option to onBuy.
 */
package nu.veldezo.event_core.feature.plus.subscribe

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui5.TracxPlusPurchaseOption
import nu.veldezo.event_core.R
import subscribe.TracxPlusSubscribeUiState

/** Plus as it stands: active, nothing to buy, or each option with its buy button. */
@Composable
fun TracxPlusSubscribeContent(state: TracxPlusSubscribeUiState, onBack: () -> Unit, onBuy: (TracxPlusPurchaseOption) -> Unit) {
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        TextButton(onClick = onBack) { Text(stringResource(R.string.plus_back)) }
        Text(stringResource(R.string.plus_subscribe_title), style = MaterialTheme.typography.h5)
        when {
            state.isPlus -> Text(stringResource(R.string.plus_subscribe_active))
            state.options.isEmpty() -> Text(stringResource(R.string.plus_subscribe_unavailable))
            else -> state.options.forEach { option ->
                Text(option.name, style = MaterialTheme.typography.h6)
                Text(option.description)
                Button(onClick = { onBuy(option) }) {
                    // The option's price fills the argument of the label's string resource.
                    Text(stringResource(R.string.plus_subscribe_buy, option.price))
                }
            }
        }
    }
}
