/*
 * Renders a CardModel as a full-width Material 3 card: the public entry runs the private
 * composable inside the given composer, which stacks the title and the optional text in a padded
 * column.
 */
package cards

import C0.call
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cardmodels.CardModel

/** Draws [model] as a card (called with the running composer, as compiled code does). */
fun CardContent(model: CardModel, composer: Composer, changed: Int) = composer.call { ModelCard(model) }

@Composable
private fun ModelCard(model: CardModel) {
    val onClick = model.onClick
    // The click modifier is chained only for a non-null onClick, so a card without one has no
    // ripple or click semantics.
    Card(Modifier.fillMaxWidth().padding(8.dp).then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)) {
        Column(Modifier.padding(16.dp)) {
            Text(model.title, style = MaterialTheme.typography.titleMedium)
            model.text?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }
        }
    }
}
