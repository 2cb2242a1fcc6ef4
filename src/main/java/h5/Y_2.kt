/*
 * Composable helpers behind a static interface that takes the Composer, each handing its content
 * to composer.call. The day chip is a padded, rounded column. It swaps its background and text
 * colours when selected and calls onClick when tapped.
 */
package h5

import C0.call
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/** Static holder: [L] is stringResource, [f] a day chip of the forecast's day row. */
object Y_2 {
    @JvmStatic
    fun L(composer: Composer, id: Int): String = composer.call { stringResource(id) }

    /** The day's short name and number; the selected day is filled with the primary colour. */
    @JvmStatic
    fun f(day: ZonedDateTime, isSelected: Boolean, onClick: () -> Unit, composer: Composer, changed: Int) = composer.call {
        val colors = MaterialTheme.colorScheme
        // Padding before the background leaves a 4dp gap outside the filled shape. The later
        // padding sits inside it, so the tap area matches the filled chip.
        Column(
            Modifier.padding(4.dp)
                .background(if (isSelected) colors.primary else Color.Transparent, RoundedCornerShape(8.dp))
                .clickable(onClick = onClick)
                .padding(horizontal = 12.dp, vertical = 8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The text uses onPrimary over the filled chip and onSurface otherwise.
            val color = if (isSelected) colors.onPrimary else colors.onSurface
            // The pattern EEE gives the short day name in the default locale, such as Mon.
            Text(day.format(DateTimeFormatter.ofPattern("EEE")), color = color)
            Text(day.dayOfMonth.toString(), color = color, style = MaterialTheme.typography.titleMedium)
        }
    }
}
