/*
 * Renders a sport forecast card with three parts: a header holding a count label and a sport
 * dropdown, a read-only gradient slider that places count on a 0 to 10 track, and three labels
 * under the track. The selection is hoisted. The caller passes the selected sport and receives
 * changes through onSelect, which the dropdown calls with a position that is mapped back into
 * WeatherForecastSport.entries. The card keeps no state of its own. The dropdown's active position
 * is recomputed from selected on every composition.
 */
package app.weather

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.brush.gradientBrush
import app.common.ItemList
import app.dropdown.OptionDropdown
import app.model.LabeledIcon
import app.slider.GradientSlider
import app.slider.style.GradientSliderDefaults
import app.slider.style.SliderFill
import nu.veldezo.event_core.feature.weather.WeatherForecastSport

@Composable
fun WeatherForecastSportContent(
    count: Int,
    selected: WeatherForecastSport,
    onSelect: (WeatherForecastSport) -> Unit,
    accentColor: Color
) {
    // The dropdown items, the active index and the index callback all use this one entries order,
    // so a position means the same sport in each.
    val sports = WeatherForecastSport.entries
    // Because selected is always an enum entry, indexOf finds it here and never returns -1.
    val active = sports.indexOf(selected)

    Column(modifier = Modifier.padding(16.dp)) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The label is the resource string followed by a colon and the count, so count 7 gives
            // "label: 7". weight(1f) lets the label take whatever width the dropdown leaves free.
            Text(
                text = "${stringResource(2132018247)}: $count",
                modifier = Modifier.weight(1f)
            )

            // Sport picker; the dropdown reports the chosen position
            OptionDropdown(
                ItemList(sports.map { sport -> LabeledIcon(stringResource(sport.stringRes), sport.resId) }),
                remember(onSelect) { { index: Int -> onSelect(WeatherForecastSport.entries[index]) } },
                active
            ) {
                // The dropdown's anchor shows the drawable of the currently selected sport.
                Icon(
                    painter = painterResource(id = selected.resId),
                    contentDescription = null
                )
            }
        }

        // Read-only slider showing the count on a 0..10 scale
        GradientSlider(
            null,
            count.toFloat(),
            remember { { _, _ -> } },
            false,
            0f..10f,
            10f,
            GradientSliderDefaults.colors(
                inactiveTrackColor = SliderFill(brush = gradientBrush()),
                activeTrackColor = SliderFill(brush = gradientBrush())
            ),
            BorderStroke(2.dp, gradientBrush()),
            false
        ) {
            // The thumb is a 24 dp circle in accentColor. The slider's change handler is empty, so
            // moving the thumb never alters count, and only a new count from the caller moves it.
            Box(modifier = Modifier.size(24.dp).background(accentColor, CircleShape))
        }

        // Scale labels below the slider
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // SpaceBetween puts the first label at the start, the last at the end, and the middle
            // one between them with equal gaps.
            Text(
                text = stringResource(2132018404),
                style = MaterialTheme.typography.h6
            )
            Text(
                text = stringResource(2132017847),
                style = MaterialTheme.typography.h6
            )
            Text(
                text = stringResource(2132018021),
                style = MaterialTheme.typography.h6
            )
        }
    }
}
