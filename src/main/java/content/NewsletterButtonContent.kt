package content

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import nu.veldezo.event_core.R

/** The label of the newsletter subscribe button. */
val NewsletterButtonContent: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.newsletter_subscribe_button))
}
