/*
 * Draws one forecast day as a horizontally centred column: the date, a 32dp icon from the drawable
 * resource iconRes, then text and description in successively smaller type.
 */
package app.composables

import C0.call
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/** One day of the explore forecast: its date, the condition's icon, temperatures and rain chance. */
object ForecastDayItem {
    @JvmStatic
    fun content(modifier: Modifier, date: String, text: String, description: String, iconRes: Int, composer: Composer, changed: Int) =
        composer.call {
            // The padding is applied after the caller's modifier, so it lies inside any size the
            // caller sets.
            Column(modifier.padding(horizontal = 12.dp, vertical = 8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                Text(date, style = MaterialTheme.typography.labelLarge)
                Icon(painterResource(iconRes), null, Modifier.padding(4.dp).size(32.dp))
                Text(text, style = MaterialTheme.typography.bodyMedium)
                Text(description, style = MaterialTheme.typography.bodySmall)
            }
        }
}
