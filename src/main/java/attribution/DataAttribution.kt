/*
 * Draws a centred, underlined caption-style text link that calls the given handler when tapped.
 */
package attribution

import androidx.compose.foundation.clickable
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration

/** The weather data source attribution link; [onClick] opens the attribution page. */
@Composable
fun dataAttributionUrl(modifier: Modifier, onClick: () -> Unit) {
    // The click handling is added after the caller's modifier, so that modifier's size and
    // placement still apply.
    Text(
        text = "Other data sources",
        modifier = modifier.clickable { onClick() },
        style = MaterialTheme.typography.caption,
        textAlign = TextAlign.Center,
        textDecoration = TextDecoration.Underline
    )
}
