/*
 * Shows a stateless Compose card with the newsletter sign-up text above a text button; tapping the
 * button calls the given action.
 */
package newsletter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import callbacks.ActivateNewsletterAction
import nu.veldezo.event_core.R

/** A card that invites the user to subscribe to the newsletter; the button runs [onActivateNewsletter]. */
@Composable
fun NewsletterActivationCard(modifier: Modifier = Modifier, onActivateNewsletter: ActivateNewsletterAction) {
    Card(modifier = modifier) {
        // 16dp inner padding, with 8dp between the text and the button.
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(stringResource(R.string.newsletter_subscribe_info), style = MaterialTheme.typography.body1)
            // The action is passed directly as onClick, so ActivateNewsletterAction must be a ()
            // -> Unit function type.
            TextButton(onClick = onActivateNewsletter) {
                Text(stringResource(R.string.newsletter_subscribe_button))
            }
        }
    }
}
