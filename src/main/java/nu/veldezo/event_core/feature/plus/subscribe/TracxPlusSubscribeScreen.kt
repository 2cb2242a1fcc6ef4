package nu.veldezo.event_core.feature.plus.subscribe

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.ThemedContent
import app.ui5.TracxPlusPurchaseOption
import app.weather.DispatchAction
import kotlinx.coroutines.flow.update
import nu.veldezo.event_core.R
import subscribe.TracxPlusSubscribeUiState

/** The subscribe screen: launches a readied purchase once, then shows Plus or what can be bought. */
@Composable
fun TracxPlusSubscribeScreen(fragment: TracxPlusSubscribeFragment) {
    val viewModel = fragment.viewModel
    LaunchedEffect(viewModel) { viewModel.bind(fragment.subscriptionManager) }
    val state by viewModel.uiState.collectAsState()
    val context = LocalContext.current
    state.billingFlowParams?.let { params ->
        LaunchedEffect(params) {
            fragment.subscriptionManager.launchBillingFlow(context.findActivity(), params.params)
            viewModel.mutableUiState.update { it.copy(billingFlowParams = null) }
        }
    }
    ThemedContent(false) {
        TracxPlusSubscribeContent(state, onBack = { DispatchAction(6, fragment).invoke() }, onBuy = viewModel::subscribe)
    }
}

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
                    Text(stringResource(R.string.plus_subscribe_buy, option.price))
                }
            }
        }
    }
}

private tailrec fun Context.findActivity(): Activity = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> throw IllegalStateException("no activity")
}
