/*
 * Builds the Compose content of a weather forecast panel as one vertical column. The column holds
 * a handle row, a title, an optional day selector, a chart card, an optional alert summary, a
 * sport picker, a location card, a sports grid and an attribution line. Every input comes from the
 * constructor fields; nothing is fetched here. Callbacks and row content that depend on those
 * fields are kept in composer slots and rebuilt only when their inputs change or the slot holds
 * C0.l_2.a. Each node is opened with U(), given its policy, locals, key hash and modifier in that
 * order, and then closed by p(true) after its children.
 */
package app.weather

import Uf.J_2
import V0.S_2
import androidx.compose.material.h0_2
import h5.Y_2
import java.time.ZonedDateTime
import java.time.format.TextStyle
import java.util.Locale
import nu.veldezo.event_core.data.model.WeatherAlertSeverity
import nu.veldezo.event_core.data.remote.response.WeatherAlert
import nu.veldezo.event_core.feature.weather.WeatherForecastOption
import nu.veldezo.event_core.feature.weather.WeatherForecastSport
import p0.f0_2

/**
 * Fields are captured once per instance and read on every invoke. The day row uses
 * hourlyForecasts, date and onHourClick. The chart card uses unitSettings through onOptionClick.
 * The alert summary uses alerts, onAlertClick and date. The sport picker uses tabIndex,
 * onSportClick and sport. The location card uses location, the grid uses sportsList, and the
 * attribution uses onRetry.
 */
class WeatherForecastContent2 (
    @JvmField val isToday: Boolean,
    @JvmField val date: ZonedDateTime,
    @JvmField val hourlyForecasts: List<ZonedDateTime>,
    @JvmField val onHourClick: (ZonedDateTime) -> Unit,
    @JvmField val alerts: List<WeatherAlert>,
    @JvmField val onAlertClick: (ZonedDateTime) -> Unit,
    @JvmField val tabIndex: Int,
    @JvmField val onSportClick: (WeatherForecastSport) -> Unit,
    @JvmField val sport: WeatherForecastSport?,
    @JvmField val onRetry: () -> Unit,
    @JvmField val unitSettings: ba.c,
    @JvmField val forecastOption: WeatherForecastOption?,
    @JvmField val forecast: Y9.w_2,
    @JvmField val forecastDays: List<Any?>,
    @JvmField val weatherTrend: com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModelProducer,
    @JvmField val onOptionClick: (WeatherForecastOption) -> Unit,
    @JvmField val location: String,
    @JvmField val sportsList: List<WeatherForecastSport>,
) : (C0.m_2, Int) -> Unit {
    /**
     * The low two bits of changed must equal 2 before composerImpl.x() is even consulted; any
     * other value, such as 0 or 3, always rebuilds the whole column.
     */
    override fun invoke(composer: C0.m_2, changed: Int) {
        if ((changed and 3) == 2 && (composer as C0.q_2).x()) {
            (composer as C0.q_2).L()
        } else {
            val baseModifier = P0.j_2.a
            val contentModifier = androidx.camera.core.c.W(
                androidx.compose.foundation.layout.c.c,
                androidx.camera.core.c.H(composer),
            )
            val colorsLocal = androidx.compose.material.k_2.a
            val composerImpl = composer as C0.q_2
            // The panel tint is the color read through colorsLocal at alpha 0.12; the handle
            // further down uses the same color at alpha 0.2.
            val backgroundModifier = androidx.compose.foundation.a_2.b(
                contentModifier,
                V0.v.b((composerImpl.k(colorsLocal) as androidx.compose.material.i_2).c(), 0.12f, 14),
                S_2.a,
            )
            // largeSpacing and smallSpacing are reused for every spacer and padding below, so
            // changing either shifts all gaps in the panel at once.
            val largeSpacing = 16f
            val paddedModifier = androidx.compose.foundation.layout.a_2.f(backgroundModifier, largeSpacing)

            // Outer column node
            val columnPolicy = p0.s_2.a(p0.h_2.b, P0.a_2.l, composer, 0)
            // The hash and locals are read before U() opens the node and are applied after it; the
            // hash is written only when O_3 is true or the stored slot differs from it.
            val columnHash = composerImpl.P
            val columnLocals = composerImpl.m()
            val columnModifier = P0.n_2.d(composer, paddedModifier)
            val nodeFactory = androidx.compose.ui.node.j_2.b
            composerImpl.U()
            if (composerImpl.O_3) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.d0()
            }
            // These four setters are reused unchanged for the handle row, so both nodes receive
            // the same setup sequence in the same order.
            val setMeasurePolicy = androidx.compose.ui.node.j_2.g
            C0.d_2.R(composer, columnPolicy, setMeasurePolicy)
            val setLocals = androidx.compose.ui.node.j_2.f
            C0.d_2.R(composer, columnLocals, setLocals)
            val setCompositeKeyHash = androidx.compose.ui.node.j_2.j
            if (composerImpl.O_3 || composerImpl.G() != columnHash) {
                k0.a_2.s(columnHash, composerImpl, columnHash, setCompositeKeyHash)
            }
            val setModifier = androidx.compose.ui.node.j_2.d
            C0.d_2.R(composer, columnModifier, setModifier)

            // Row holding the handle bar
            val handleRowModifier = androidx.compose.foundation.layout.c.c(baseModifier, 1.0f)
            val rowPolicy = f0_2.b(p0.h_2.c, P0.a_2.j, composer, 6)
            val rowHash = composerImpl.P
            val rowLocals = composerImpl.m()
            val rowModifier = P0.n_2.d(composer, handleRowModifier)
            composerImpl.U()
            if (composerImpl.O_3) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.d0()
            }
            C0.d_2.R(composer, rowPolicy, setMeasurePolicy)
            C0.d_2.R(composer, rowLocals, setLocals)
            if (composerImpl.O_3 || composerImpl.G() != rowHash) {
                k0.a_2.s(rowHash, composerImpl, rowHash, setCompositeKeyHash)
            }
            C0.d_2.R(composer, rowModifier, setModifier)
            val handleModifier = androidx.compose.foundation.layout.c.k(
                androidx.compose.foundation.layout.c.d(baseModifier, 4f),
                32f,
            )
            val handleColor = V0.v.b((composerImpl.k(colorsLocal) as androidx.compose.material.i_2).c(), 0.2f, 14)
            val smallSpacing = 8f
            p0.m_2.a(androidx.compose.foundation.a_2.b(handleModifier, handleColor, u0.e_2.a(smallSpacing)), composer, 0)
            // This closes the handle row opened just above. The spacer after it is a child of the
            // outer column, not of the row.
            composerImpl.p(true)
            p0.q_2.b(composer, androidx.compose.foundation.layout.a_2.f(baseModifier, smallSpacing))

            // Title: fixed text or the day of the week
            val titleModifier = androidx.compose.foundation.layout.c.c(baseModifier, 1.0f)
            composerImpl.Q(-141061253)
            // The date is copied into a local so that the title, the day row key and the alert
            // callback all read the same value.
            val selectedDate = date
            val showFixedTitle = isToday
            val title: String
            if (showFixedTitle) {
                title = Y_2.L(composer, 2132017957)
            } else {
                // With isToday false, a Tuesday gives its full weekday name in the default locale,
                // uppercased with root rules, such as TUESDAY.
                title = selectedDate.dayOfWeek.getDisplayName(TextStyle.FULL, Locale.getDefault()).uppercase(Locale.ROOT)
            }
            composerImpl.p(false)
            val typographyLocal = h0_2.b
            val titleStyle = (composerImpl.k(typographyLocal) as androidx.compose.material.g0_2).b
            androidx.compose.material.f0_2.b(
                title, titleModifier, 0L, 0L, null, 0L, null, A1.f(3), 0L, 0, false, 0, 0, null, titleStyle,
                composer, 48, 0, 65020,
            )
            p0.q_2.b(composer, androidx.compose.foundation.layout.a_2.f(baseModifier, largeSpacing))

            // Day selector, shown when the fixed title is not used
            composerImpl.Q(-141046054)
            // If a slot compares equal to empty, its remembered object is built even though no
            // argument changed, which covers first composition.
            val empty = C0.l_2.a
            // The day selector appears only when the fixed title is not shown, so the isToday view
            // has no day row and no spacer for it.
            if (!showFixedTitle) {
                val dayRowModifier = androidx.compose.foundation.layout.c.c(baseModifier, 1.0f)
                val dayArrangement = p0.h_2.g(smallSpacing)
                composerImpl.Q(-141040423)
                val days = hourlyForecasts
                val dayClick = onHourClick
                val dayArgsChanged = composerImpl.h(days) or composerImpl.h(selectedDate) or composerImpl.f(dayClick)
                var dayRowContent = composerImpl.G()
                // The row content is rebuilt when the days list, the selected date or the callback
                // changes. Otherwise the stored WeatherDayRowContent is passed on as it is.
                if (dayArgsChanged || dayRowContent === empty) {
                    dayRowContent = WeatherDayRowContent(days, selectedDate, dayClick)
                    composerImpl.a0(dayRowContent)
                }
                composerImpl.p(false)
                android.support.v4.media.session.b_2.e(
                    dayRowModifier, null, null, dayArrangement, null, null, false,
                    dayRowContent as Function1<*, *>, composer, 24582, 238,
                )
                p0.q_2.b(composer, androidx.compose.foundation.layout.a_2.f(baseModifier, largeSpacing))
            }
            composerImpl.p(false)

            // Forecast chart
            val chartTitle = Y_2.L(composer, 2132017661).uppercase(Locale.ROOT)
            androidx.compose.material.f0_2.b(
                chartTitle, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                (composerImpl.k(typographyLocal) as androidx.compose.material.g0_2).g, composer, 0, 0, 65534,
            )
            p0.q_2.b(composer, androidx.compose.foundation.layout.a_2.f(baseModifier, smallSpacing))
            // WeatherChartCardContent is constructed on every pass, unlike the remembered day row
            // and alert callback. It is wrapped under the fixed key -249492325 and given the unit
            // settings, option, forecast, days, trend producer and option callback.
            qi.f.a(
                null, null, 0L, null,
                K0.c.c(
                    -249492325,
                    WeatherChartCardContent(unitSettings, forecastOption, forecast, forecastDays, weatherTrend, onOptionClick, 0),
                    composer,
                ),
                composer, 1572864, 63,
            )
            p0.q_2.b(composer, androidx.compose.foundation.layout.a_2.f(baseModifier, largeSpacing))

            // Alerts, only when there are any
            composerImpl.Q(-140804249)
            val alertList = alerts
            // This group is opened and closed even when the list is empty, so the group structure
            // stays the same whether alerts are present or not.
            if (alertList.isNotEmpty()) {
                val alertsTitle = Y_2.L(composer, 2132017183).uppercase(Locale.ROOT)
                androidx.compose.material.f0_2.b(
                    alertsTitle, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    (composerImpl.k(typographyLocal) as androidx.compose.material.g0_2).g, composer, 0, 0, 65534,
                )
                p0.q_2.b(composer, androidx.compose.foundation.layout.a_2.f(baseModifier, smallSpacing))
                val alertModifier = androidx.compose.foundation.layout.c.c(baseModifier, 1.0f)
                composerImpl.Q(-140791607)
                val alertClick = onAlertClick
                val alertArgsChanged = composerImpl.f(alertClick) or composerImpl.h(selectedDate)
                var onAlertsClick = composerImpl.G()
                // Tapping the summary reports the selected date, not a particular alert. The
                // callback is rebuilt when onAlertClick or the date changes.
                if (alertArgsChanged || onAlertsClick === empty) {
                    onAlertsClick = { alertClick(selectedDate) }
                    composerImpl.a0(onAlertsClick)
                }
                composerImpl.p(false)
                val clickableModifier = androidx.compose.foundation.a_2.e(alertModifier, onAlertsClick as () -> Unit)
                val alertCount = alertList.size
                // The shown severity is the one with the lowest rankOfSeverity; ranks 3, 1 and 2
                // give the rank-1 severity. minBy would throw on an empty list, which isNotEmpty
                // rules out.
                val alertSeverity: WeatherAlertSeverity = alertList.map { it.severity }.minBy { it.rankOfSeverity }
                WeatherAlertsSummary(clickableModifier, alertCount, alertSeverity, composer, 0)
                p0.q_2.b(composer, androidx.compose.foundation.layout.a_2.f(baseModifier, largeSpacing))
            }
            composerImpl.p(false)

            // Sport selection
            val sportTitle = Y_2.L(composer, 2132018478).uppercase(Locale.ROOT)
            androidx.compose.material.f0_2.b(
                sportTitle, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                (composerImpl.k(typographyLocal) as androidx.compose.material.g0_2).g, composer, 0, 0, 65534,
            )
            p0.q_2.b(composer, androidx.compose.foundation.layout.a_2.f(baseModifier, smallSpacing))
            composerImpl.Q(993647072)
            // The theme colors are read inside their own Q and p(false) pair, separate from the
            // surrounding column content.
            val themeColors = composerImpl.k(app.theme.AppTheme.LocalAppColors) as app.theme.AppColors
            composerImpl.p(false)
            // The primaryContent color is passed to the picker as its packed value converted to a
            // Long.
            val accentColor = themeColors.primaryContent.value.toLong()
            // sport must be non-null here; with null, the !! throws a NullPointerException and
            // this composition fails.
            sportpicker.SportPickerItem.render(tabIndex, accentColor, onSportClick, sport!!, composer, 0)
            p0.q_2.b(composer, androidx.compose.foundation.layout.a_2.f(baseModifier, largeSpacing))

            // Location
            val locationTitle = Y_2.L(composer, 2132017368).uppercase(Locale.ROOT)
            androidx.compose.material.f0_2.b(
                locationTitle, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                (composerImpl.k(typographyLocal) as androidx.compose.material.g0_2).g, composer, 0, 0, 65534,
            )
            p0.q_2.b(composer, androidx.compose.foundation.layout.a_2.f(baseModifier, smallSpacing))
            // The location card gets its own fixed key and receives the location string together
            // with 1.
            qi.f.a(null, null, 0L, null, K0.c.c(1656321988, Uf.I_2(location, 1), composer), composer, 1572864, 63)
            p0.q_2.b(composer, androidx.compose.foundation.layout.a_2.f(baseModifier, largeSpacing))

            // Sports grid
            val sportsTitle = Y_2.L(composer, 2132017346).uppercase(Locale.ROOT)
            androidx.compose.material.f0_2.b(
                sportsTitle, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                (composerImpl.k(typographyLocal) as androidx.compose.material.g0_2).g, composer, 0, 0, 65534,
            )
            p0.q_2.b(composer, androidx.compose.foundation.layout.a_2.f(baseModifier, smallSpacing))
            // Both arrangements are built from smallSpacing (8f), so the sports grid uses the same
            // gap as the section headings above it.
            val horizontalArrangement = p0.h_2.h(smallSpacing, P0.a_2.m)
            val verticalArrangement = p0.h_2.g(smallSpacing)
            p0.E_2.a(
                null, horizontalArrangement, verticalArrangement, 2, 0, null,
                K0.c.c(-1700968999, J_2(sportsList, 1), composer), composer, 1576368, 49,
            )
            p0.q_2.b(composer, androidx.compose.foundation.layout.a_2.f(baseModifier, largeSpacing))
            // onRetry is used only here, passed to the attribution at the bottom of the column.
            WeatherAttribution(
                androidx.compose.foundation.layout.a_2.j(
                    androidx.compose.foundation.layout.c.c(baseModifier, 1.0f), 0.0f, 0.0f, 0.0f, smallSpacing, 7,
                ),
                onRetry, composer, 6,
            )
            // This closes the outer column opened at the start. Every section above must be
            // emitted before this call.
            composerImpl.p(true)
        }
    }
}
