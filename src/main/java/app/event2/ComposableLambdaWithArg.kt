/*
 * Wraps five pieces of Compose content in a three-argument function, the same way as
 * ComposableLambda, except that each instance also holds a captured value for the content to read.
 * invoke builds a composable lambda, casts it to Compose's ComposableLambda type and calls it with
 * the scope, composer and changed flags. The id selects the content: 0 is button text formatted
 * with a string, 1 is a bottom sheet built from a TimelineFragment, and 2 and 3 are dropdown
 * labels for replay graph options and weather options. Any other id gives the label for a weather
 * sport.
 */
package app.event2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text as MaterialText
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.config.EventConfig
import dropdown.IconLabel
import menu.MenuLabel
import androidx.compose.runtime.internal.ComposableLambda
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.plus.compare.replay.RaceReplayLineGraphOptions
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import nu.veldezo.event_core.feature.weather.WeatherForecastOption
import nu.veldezo.event_core.feature.weather.WeatherForecastSport
import sheet.BottomSheetContent
import theme.LocalAppTextStyles
import app.ui2.uppercaseFirst

class ComposableLambdaWithArg(
    private val id: Int,
    private val captured: Any,
) : Function3<Any, Any, Any, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any, p2: Any, p3: Any) {
        val content: @Composable (Any) -> Unit = { scope ->
            when (id) {
                // Each branch casts both the scope and the captured value, so an instance whose
                // captured type does not match its id throws ClassCastException.
                0 -> primaryButton(scope as RowScope, captured as String)
                1 -> modalBottomSheet(scope as ColumnScope, captured as TimelineFragment)
                2 -> dropdownMenuDefault(scope as RowScope, captured as RaceReplayLineGraphOptions)
                3 -> dropdownMenuWeather(scope as RowScope, captured as WeatherForecastOption)
                else -> dropdownMenuSport(scope as RowScope, captured as WeatherForecastSport)
            }
        }
        // A composable lambda is compiled to a function that also takes the composer and the changed flags.
        val compiled = content as ComposableLambda
        compiled(p1, p2 as Composer, (p3 as Number).toInt())
    }
}

@Composable
private fun primaryButton(
    scope: RowScope,
    name: String,
) {
    // name fills the format argument of the string resource, and the text is drawn white in
    // semibold body2.
    Text(
        text = stringResource(R.string.frag_account_reset_password_check_email_primary_button, name),
        color = Color.White,
        style = MaterialTheme.typography.body2.copy(fontWeight = FontWeight.SemiBold),
    )
}

@Composable
private fun modalBottomSheet(
    scope: ColumnScope,
    fragment: TimelineFragment,
) {
    val text = EventConfig.name()
    val color = Color(EventConfig.primaryColor())
    // remember keyed on the fragment keeps one TimelineCallback across recompositions and builds a
    // new one only when the fragment changes, passing 9 as its id.
    val onClick = remember(fragment) { TimelineCallback(fragment, 9) }
    val viewModel = fragment.viewModel
    // The bound reference saveAlreadyOpenedEvent targets the view model read from the fragment
    // during this composition.
    BottomSheetContent(text, color, onClick, viewModel::saveAlreadyOpenedEvent)
}

@Composable
private fun dropdownMenuDefault(
    scope: RowScope,
    options: RaceReplayLineGraphOptions,
) {
    // uppercaseFirst is applied to the resolved string, and the label is drawn white and semibold
    // in the label style.
    MaterialText(
        text = stringResource(options.stringRes).uppercaseFirst(),
        color = Color.White,
        fontWeight = FontWeight.SemiBold,
        style = LocalAppTextStyles.current.labelStyle,
    )
    // A null contentDescription leaves the arrow without an accessibility label; the white tint
    // matches the text.
    Icon(Icons.Filled.ArrowDropDown, contentDescription = null, tint = Color.White)
}

@Composable
private fun dropdownMenuWeather(
    scope: RowScope,
    option: WeatherForecastOption,
) {
    // MenuLabel is called as an extension on the row scope, with an IconLabel pairing the resolved
    // string and the option's resId.
    scope.MenuLabel(IconLabel(stringResource(option.stringRes), option.resId))
}

@Composable
private fun dropdownMenuSport(
    scope: RowScope,
    sport: WeatherForecastSport,
) {
    // Builds the same label form as the weather dropdown, taking the string and resId from the
    // sport.
    scope.MenuLabel(IconLabel(stringResource(sport.stringRes), sport.resId))
}
