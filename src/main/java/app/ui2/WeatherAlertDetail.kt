/*
 * Shows one weather alert as a column of text, with an underlined link when the alert has a
 * details URL.
 */
package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import nu.veldezo.event_core.data.remote.response.WeatherAlert

/** One weather alert: title, severity and validity; "More details" reports the alert's rank of severity. */
@Composable
fun WeatherAlertDetail(weatherAlert: WeatherAlert, onMoreDetailsClicked: (Int) -> Unit) {
    // Short localized date and time in the default locale; the start and end must carry both a
    // date and a time, or format throws.
    val format = DateTimeFormatter.ofLocalizedDateTime(FormatStyle.SHORT)
    Column {
        Text(weatherAlert.title, style = MaterialTheme.typography.subtitle1)
        // The severity's enum name in sentence case, for example SEVERE becomes "Severe".
        Text(weatherAlert.severity.name.lowercase().replaceFirstChar { it.titlecase() }, style = MaterialTheme.typography.body2)
        Text("${format.format(weatherAlert.start)} - ${format.format(weatherAlert.end)}", style = MaterialTheme.typography.body2)
        // The link is shown only when there is a URL, but the click reports the severity rank, not
        // the URL.
        if (weatherAlert.detailsUrl != null) {
            Text(
                "More details",
                style = MaterialTheme.typography.body2,
                textDecoration = TextDecoration.Underline,
                modifier = Modifier.clickable { onMoreDetailsClicked(weatherAlert.severity.rankOfSeverity) }
            )
        }
    }
}
