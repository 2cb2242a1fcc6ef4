/*
 * Draws a full-width row with the formatted date at the start and, when isToday is set, a label in
 * the primary color at the end. Tapping anywhere in the row runs onDateSelected.
 */
package dateheader

import C0.call
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import nu.veldezo.event_core.R

/** The forecast's date line: the day, "today" when it is, and a tap to pick another date. */
object DateHeader {
    /**
     * Entry for callers that hold a Composer directly. changed is not read here.
     */
    @JvmStatic
    fun render(date: ZonedDateTime, isToday: Boolean, onDateSelected: () -> Unit, composer: Composer, changed: Int) =
        composer.call { Content(date, isToday, onDateSelected) }

    @Composable
    fun Content(date: ZonedDateTime, isToday: Boolean, onDateSelected: () -> Unit) {
        // The click area covers the padding too, because clickable comes before padding in the
        // chain.
        Row(
            Modifier.fillMaxWidth().clickable(onClick = onDateSelected).padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // EEEE is the full weekday name, d the unpadded day and MMMM the full month name.
            // Since no locale is passed, these names follow the JVM default locale.
            Text(date.format(DateTimeFormatter.ofPattern("EEEE d MMMM")), style = MaterialTheme.typography.titleMedium)
            // When isToday is false nothing is drawn, and SpaceBetween leaves the date alone at
            // the start.
            if (isToday) Text(stringResource(R.string.weather_today), color = MaterialTheme.colorScheme.primary)
        }
    }
}
