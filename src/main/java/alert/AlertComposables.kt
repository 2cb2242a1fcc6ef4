package alert

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import nu.veldezo.event_core.R

/** Shared content of the weather alert card. */
object AlertComposables {
    /** The label of the alert card's details button. */
    val buttonContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.weather_alert_details)) }
}
