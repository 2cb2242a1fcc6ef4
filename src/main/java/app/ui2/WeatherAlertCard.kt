/*
 * Draws a weather alert as a full-width, rounded, coloured card of white text inside the composer
 * that the caller passes in. Tapping anywhere on the card calls onClick.
 */
package app.ui2

import C0.call
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A weather alert: its title and kind on the alert's colour (packed), and the time it runs; tapping opens it. */
object WeatherAlertCard {
    /**
     * Static, so callers can reach it without the object instance.
     */
    @JvmStatic
    fun content(title: String, type: String, color: Long, from: String, to: String, onClick: () -> Unit, composer: Composer, changed: Int) =
        composer.call {
            // The outer padding comes before the background and click, so the gap around the card
            // is neither coloured nor clickable. The inner 12dp comes after, so it is both.
            Column(
                Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp)
                    .background(Color(color.toULong()), RoundedCornerShape(8.dp))
                    .clickable(onClick = onClick)
                    .padding(12.dp),
            ) {
                // The kind is shown above the title, both in white so they read on the alert's
                // colour.
                Text(type, style = MaterialTheme.typography.labelMedium, color = Color.White)
                Text(title, style = MaterialTheme.typography.titleSmall, color = Color.White)
                // from and to are shown exactly as given, with no formatting.
                Text("$from – $to", style = MaterialTheme.typography.bodySmall, color = Color.White)
            }
        }
}
