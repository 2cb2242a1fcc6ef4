/*
 * Shows each sport in the list as a card holding its icon and its localized name, in list order.
 * The whole body runs inside composer.call. An empty list draws nothing.
 */
package Uf

import C0.call
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import nu.veldezo.event_core.feature.weather.WeatherForecastSport

/** Flow-row content: one card (icon and name) per sport of [sports] (R8-merged lambda; [kind] 1 is the forecast's sports grid). */
class J_2(private val sports: List<WeatherForecastSport>, private val kind: Int) : (Any?, Composer, Int) -> Unit {
    /**
     * The scope and changed arguments are not read; the list alone decides what is drawn.
     */
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = composer.call {
        sports.forEach { sport ->
            Card {
                // The icon and label get 12dp of padding inside the card and an 8dp gap between
                // them. They are centred vertically, so an icon taller or shorter than the text
                // still lines up with it.
                Row(Modifier.padding(12.dp), horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                    // A null contentDescription makes accessibility services skip the icon and
                    // read only the text next to it.
                    Icon(painterResource(sport.resId), contentDescription = null)
                    Text(stringResource(sport.stringRes))
                }
            }
        }
    }
}
