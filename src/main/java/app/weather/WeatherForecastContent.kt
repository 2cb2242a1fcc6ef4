/*
 * Emits one of two layouts from a single composable lambda and reads the seven constructor slots
 * as different types depending on mode, so a caller must fill them to match the mode it passes. In
 * both modes a row is nested inside a column through the same sequence of node steps on the C0.q_2
 * composer, and both return early when the skip check on changed and the composer passes. Mode 0
 * turns the selected WeatherForecastOption into a tab index and a line style. It builds marker,
 * label, axis and decoration pieces and passes them to P9.l_2.a together with the producer slot
 * and a scroll state based on the current hour. Mode 1 shows a title row, four labelled text lines
 * and a button wired to the onClick slot.
 */
package app.weather

import C0.V0_2
import C0.o0_2
import P9.J_2
import V0.S_2
import alert.AlertComposables
import android.graphics.Paint
import android.text.Layout
import androidx.compose.material.h0_2
import com.patrykandpatrick.vico.core.cartesian.marker.DefaultCartesianMarker
import com.patrykandpatrick.vico.core.common.Position
import model.ForecastTab
import nu.veldezo.event_core.feature.weather.WeatherForecastOption
import p0.f0_2
import p0.g0_2
import p0.i0_2
import palette.EventPalette
import shared.IndexedLambda
import tabs.OptionTabContent
import app.theme.AppColors
import app.theme.AppTheme
import theme.ThemePalette
import java.time.ZonedDateTime

// Mode 0 draws the forecast chart with its option tabs, any other mode a weather alert card.
internal class WeatherForecastContent(
    private val formatterOrSeverity: Any?,
    private val optionOrSource: Any?,
    private val valueFormatterOrIssued: Any?,
    private val targetsOrExpires: Any?,
    private val producerOrOnClick: Any?,
    private val onSelectOrTitle: Any?,
    private val mode: Int
) : (C0.m_2, Int) -> Unit {

    /**
     * Slots are cast by mode. In mode 0, formatterOrSeverity is a ba.c, optionOrSource a
     * WeatherForecastOption, valueFormatterOrIssued a Y9.w_2, targetsOrExpires a List,
     * producerOrOnClick a Y9.m_2 and onSelectOrTitle an (Any?) -> Unit. In mode 1 they are
     * String?, String, String, String, () -> Unit and String. The generic parameter types of the
     * function casts are not checked at run time.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: C0.m_2, changed: Int) {
        val modifier = P0.j_2.a
        when (mode) {
            0 -> {
                // x() is consulted only when the low two bits of changed equal 2, and a true
                // result calls L() and returns at once. For changed = 6, binary 110, the bits are
                // 2 and the check runs; for changed = 7 they are 3 and the check is skipped.
                if ((changed and 3) == 2) {
                    val skipping = composer as C0.q_2
                    if (skipping.x()) {
                        skipping.L()
                        return
                    }
                }
                val columnModifier = androidx.compose.foundation.layout.a_2.f(modifier, 16f)
                val columnPolicy = p0.s_2.a(p0.h_2.b, P0.a_2.l, composer, 0)
                val impl = composer as C0.q_2
                val columnKey = impl.P
                val columnLocals: o0_2 = impl.m()
                val columnMaterialized = P0.n_2.d(composer, columnModifier)
                val nodeFactory = androidx.compose.ui.node.j_2.b
                // O_3 decides between l(nodeFactory) and d0(). The row below and both nodes of
                // mode 1 follow the same order: U(), this branch, then the measure policy, locals,
                // composite key and modifier setters.
                impl.U()
                if (impl.O_3) {
                    impl.l(nodeFactory)
                } else {
                    impl.d0()
                }
                val setMeasurePolicy = androidx.compose.ui.node.j_2.g
                C0.d_2.R(composer, columnPolicy, setMeasurePolicy)
                val setLocals = androidx.compose.ui.node.j_2.f
                C0.d_2.R(composer, columnLocals, setLocals)
                val setCompositeKey = androidx.compose.ui.node.j_2.j
                // The composite-key setter runs only when O_3 is true or G() differs from the
                // value of P captured before U().
                if (impl.O_3 || impl.G() != columnKey) {
                    k0.a_2.s(columnKey, impl, columnKey, setCompositeKey)
                }
                val setModifier = androidx.compose.ui.node.j_2.d
                C0.d_2.R(composer, columnMaterialized, setModifier)

                // The row reuses nodeFactory and the setters fetched for the column, so those
                // values must be read before this point.
                val rowPolicy: g0_2 = f0_2.b(p0.h_2.a, P0.a_2.j, composer, 0)
                val rowKey = impl.P
                val rowLocals: o0_2 = impl.m()
                val rowMaterialized = P0.n_2.d(composer, modifier)
                impl.U()
                if (impl.O_3) {
                    impl.l(nodeFactory)
                } else {
                    impl.d0()
                }
                C0.d_2.R(composer, rowPolicy, setMeasurePolicy)
                C0.d_2.R(composer, rowLocals, setLocals)
                if (impl.O_3 || impl.G() != rowKey) {
                    k0.a_2.s(rowKey, impl, rowKey, setCompositeKey)
                }
                C0.d_2.R(composer, rowMaterialized, setModifier)
                p0.q_2.b(composer, i0_2.a.a(1.0f))
                // Each numbered Q call is closed by p(false) a few lines later. The p(true) after
                // ForecastTabRow matches the row's U(), and the final p(true) of this branch
                // matches the column's.
                impl.Q(762667735)
                // Tabs are built in the order of WeatherForecastOption.entries, the same list that
                // indexOf searches, so a tab's position equals its option's index.
                val tabs = WeatherForecastOption.entries.map { option ->
                    ForecastTab(h5.Y_2.L(composer, option.stringRes), option.resId)
                }
                impl.p(false)
                val tabItems = Td.i_2(tabs)
                val allOptions = WeatherForecastOption.entries
                // The non-null cast throws on a null slot, and every enum value is found in
                // entries, so selectedIndex is never -1.
                val option = optionOrSource as WeatherForecastOption
                val selectedIndex = allOptions.indexOf(option)
                impl.Q(762688832)
                val onOptionSelected = onSelectOrTitle as (Any?) -> Unit
                val callbackChanged = impl.f(onOptionSelected)
                var selectionHandler = impl.G()
                val empty = C0.l_2.a
                // A new OptionSelectionHandler is made only when f reports onOptionSelected as
                // changed or G() returns C0.l_2.a; otherwise the object from G() is passed on as
                // it is.
                if (callbackChanged || selectionHandler === empty) {
                    selectionHandler = OptionSelectionHandler(onOptionSelected, 0)
                    impl.a0(selectionHandler)
                }
                val onTabSelected = selectionHandler as (Any?) -> Unit
                impl.p(false)
                ForecastTabRow(
                    tabItems,
                    onTabSelected,
                    selectedIndex,
                    K0.c.c(875785455, OptionTabContent(3, option), composer),
                    composer,
                    3072
                )
                impl.p(true)

                p0.q_2.b(composer, androidx.compose.foundation.layout.a_2.f(modifier, 4f))
                val position = DefaultCartesianMarker.LabelPosition.AbovePoint
                val markerPadding = 8f
                // The marker gets 8f on each of the four sides of its label, the
                // formatterOrSeverity slot cast to ba.c, and LabelPosition.AbovePoint.
                val marker = com.bumptech.glide.d_2.B(
                    com.google.common.util.concurrent.b_2.v(
                        0L, null, 0L, null, null,
                        ca.d_2(markerPadding, markerPadding, markerPadding, markerPadding),
                        null, null, null, composer, 0, 1919
                    ),
                    formatterOrSeverity as ba.c,
                    position,
                    null,
                    composer,
                    384,
                    56
                )
                val colorsLocal: V0_2 = androidx.compose.material.k_2.a
                val labelBackground = G7.b_2.y((impl.k(colorsLocal) as androidx.compose.material.i_2).d())
                val allCorners = ga.c.b
                val labelBackgroundComponent =
                    com.google.common.util.concurrent.b_2.u(labelBackground, ga.k_2(allCorners), composer)
                // PRECIPITATION, WIND_SPEED, HUMIDITY and UV_INDEX each map to one solid colour;
                // every other option reaches the else branch and gets a two-colour shader instead.
                val lineFill: aa.u_2 = when (option) {
                    WeatherForecastOption.PRECIPITATION -> aa.u_2(G7.b_2.y(V0.v.g))
                    WeatherForecastOption.WIND_SPEED -> aa.u_2(G7.b_2.y(V0.v.f))
                    WeatherForecastOption.HUMIDITY -> aa.u_2(G7.b_2.y(ThemePalette.humidity))
                    WeatherForecastOption.UV_INDEX -> aa.u_2(G7.b_2.y(ThemePalette.uvIndex))
                    else -> {
                        val gradientColors = arrayOf(V0.v(V0.v.g), V0.v(V0.v.e))
                        val gradientStops = floatArrayOf(0.0f, 0.5f)
                        val gradientInts = IntArray(2)
                        // Colour index 0 is paired with stop 0.0 and index 1 with stop 0.5, so
                        // both arrays must keep two entries in the same order.
                        for (index in 0 until 2) {
                            gradientInts[index] = S_2.J(gradientColors[index].a)
                        }
                        val shader = fa.e_2(gradientInts, gradientStops, true)
                        aa.u_2(ca.b_2(-16777216, shader))
                    }
                }
                val rangeProvider = WeatherChartDefaults.rangeProvider
                val now = ZonedDateTime.now()
                // Fractional hours are the hour plus minute / 60: at 14:45 this gives 14 + 45 / 60
                // = 14.75. Seconds are dropped, and ZonedDateTime.now() uses the system default
                // zone.
                val hour = now.hour.toFloat()
                // Scroll the chart to the current time of day, in hours.
                val currentHour = (now.minute / 60.0f + hour).toDouble()
                val scrollState: J_2 = a.a_2.C(W9.k_2(currentHour), composer, 29)
                val lineStroke = aa.o_2(8.0f, Paint.Cap.BUTT)
                impl.Q(993647072)
                val appColors = impl.k(AppTheme.LocalAppColors) as AppColors
                impl.p(false)
                val labelColor = appColors.primaryContent.value.toLong()
                val alignment = Layout.Alignment.ALIGN_CENTER
                val textSize = da.c(16.0f)
                val labelPadding = 3f
                // The data label uses the app's primaryContent colour, centred text at 16.0f and
                // 3f on every side, drawn over labelBackgroundComponent.
                val dataLabel = com.google.common.util.concurrent.b_2.v(
                    labelColor, null, 0L, alignment, null, null,
                    ca.d_2(labelPadding, labelPadding, labelPadding, labelPadding),
                    labelBackgroundComponent, textSize, composer, 3072, 246
                )
                val vertical = Position.Vertical.Center
                // Only PRECIPITATION gets a point provider; every other option passes null.
                val pointProvider: aa.j_2? = when (option) {
                    WeatherForecastOption.PRECIPITATION -> WeatherChartDefaults.precipitationPoint
                    else -> null
                }
                val lines = bc.m_2.g0(
                    arrayOf<aa.m_2>(
                        S9.b_2.a(
                            lineFill, lineStroke, pointProvider, dataLabel, vertical,
                            valueFormatterOrIssued as Y9.w_2, composer, 12582918, 280
                        )
                    )
                )
                // The single line is wrapped into one layer together with
                // WeatherChartDefaults.rangeProvider.
                val layers = arrayOf<aa.a_2>(S9.b_2.b(aa.n_2(lines), 46, WeatherChartDefaults.rangeProvider, composer, 432))
                val bottomAxis: X9.o_2 = bc.J_2.u(null, WeatherChartDefaults.bottomAxisFormatter, null, composer, 54, 0, 2038)
                impl.Q(-1201014251)
                // lineY is built as IndexedLambda(13) only when G() returns the C0.l_2.a value.
                // Unlike the selection handler and the marker controller, nothing else triggers a
                // rebuild.
                var lineY = impl.G()
                if (lineY === empty) {
                    lineY = IndexedLambda(13)
                    impl.a0(lineY)
                }
                val horizontalLineY = lineY as (Any?) -> Any?
                impl.p(false)
                val lineComponent = com.google.common.reflect.e_2.x(G7.b_2.y(EventPalette.color(composer)), 2, composer, 48, 124)
                val decorations = com.google.common.reflect.e_2.u(Ud.f(horizontalLineY, lineComponent))
                impl.Q(-1201023802)
                val targets = targetsOrExpires as List<*>
                // Kotlin's or does not short-circuit, so both h(targets) and f(marker) run on
                // every pass; with || the call to f would be skipped whenever h returned true.
                val targetsChanged = impl.h(targets) or impl.f(marker)
                var markerController = impl.G()
                if (targetsChanged || markerController === empty) {
                    markerController = P9.F_2(targets, 6, marker)
                    impl.a0(markerController)
                }
                val onMarkerChanged = markerController as (Any?, Any?) -> Any?
                impl.p(false)
                // The value that X.e_2.w builds from layers, bottomAxis, decorations and
                // onMarkerChanged is passed to P9.l_2.a with the producer slot and scrollState.
                P9.l_2.a(
                    X.e_2.w(layers, null, bottomAxis, null, null, decorations, onMarkerChanged, composer, 5102),
                    producerOrOnClick as Y9.m_2,
                    null,
                    scrollState,
                    null,
                    null,
                    false,
                    null,
                    composer,
                    4096,
                    244
                )
                impl.p(true)
            }
            else -> {
                if ((changed and 3) == 2) {
                    val skipping = composer as C0.q_2
                    if (skipping.x()) {
                        skipping.L()
                        return
                    }
                }
                // Mode 1 builds its column and row with the same steps as mode 0. Only this column
                // modifier, which uses V0.v.e at 0.7f, and the row's centerVertically argument
                // differ.
                val columnModifier = androidx.compose.foundation.layout.a_2.f(
                    androidx.compose.foundation.a_2.b(modifier, V0.v.b(V0.v.e, 0.7f, 14), S_2.a),
                    16f
                )
                val columnPolicy = p0.s_2.a(p0.h_2.b, P0.a_2.l, composer, 0)
                val impl = composer as C0.q_2
                val columnKey = impl.P
                val columnLocals: o0_2 = impl.m()
                val columnMaterialized = P0.n_2.d(composer, columnModifier)
                val nodeFactory = androidx.compose.ui.node.j_2.b
                impl.U()
                if (impl.O_3) {
                    impl.l(nodeFactory)
                } else {
                    impl.d0()
                }
                val setMeasurePolicy = androidx.compose.ui.node.j_2.g
                C0.d_2.R(composer, columnPolicy, setMeasurePolicy)
                val setLocals = androidx.compose.ui.node.j_2.f
                C0.d_2.R(composer, columnLocals, setLocals)
                val setCompositeKey = androidx.compose.ui.node.j_2.j
                if (impl.O_3 || impl.G() != columnKey) {
                    k0.a_2.s(columnKey, impl, columnKey, setCompositeKey)
                }
                val setModifier = androidx.compose.ui.node.j_2.d
                C0.d_2.R(composer, columnMaterialized, setModifier)

                val centerVertically = P0.a_2.k
                val rowPolicy: g0_2 = f0_2.b(p0.h_2.a, centerVertically, composer, 48)
                val rowKey = impl.P
                val rowLocals: o0_2 = impl.m()
                val rowMaterialized = P0.n_2.d(composer, modifier)
                impl.U()
                if (impl.O_3) {
                    impl.l(nodeFactory)
                } else {
                    impl.d0()
                }
                C0.d_2.R(composer, rowPolicy, setMeasurePolicy)
                C0.d_2.R(composer, rowLocals, setLocals)
                if (impl.O_3 || impl.G() != rowKey) {
                    k0.a_2.s(rowKey, impl, rowKey, setCompositeKey)
                }
                C0.d_2.R(composer, rowMaterialized, setModifier)
                androidx.compose.material.E_2.a(bc.J_2.r(2131231507, 0, composer), null, 0L, composer, 48, 12)
                val typographyLocal: V0_2 = h0_2.b
                val titleStyle = (impl.k(typographyLocal) as androidx.compose.material.g0_2).c
                // The title comes from the onSelectOrTitle slot; a non-String value there fails
                // the cast.
                androidx.compose.material.f0_2.b(
                    onSelectOrTitle as String, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, titleStyle, composer, 0, 0, 65534
                )
                impl.p(true)

                p0.q_2.b(composer, androidx.compose.foundation.layout.a_2.f(modifier, 12f))
                // Severity is cast to String?, so a null value is shown as the text Severity:
                // null.
                val severityText = "Severity: " + (formatterOrSeverity as String?)
                val bodyStyle = (impl.k(typographyLocal) as androidx.compose.material.g0_2).d
                val textColor = V0.v.d
                androidx.compose.material.f0_2.b(
                    severityText, null, textColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    bodyStyle, composer, 384, 0, 65530
                )
                val spacing = 4f
                p0.q_2.b(composer, androidx.compose.foundation.layout.a_2.f(modifier, spacing))
                // Source, Issued and Expires use non-null casts, so unlike severity a null in
                // these slots throws.
                androidx.compose.material.f0_2.b(
                    "Source: " + (optionOrSource as String), null, textColor, 0L, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null,
                    (impl.k(typographyLocal) as androidx.compose.material.g0_2).d, composer, 384, 0, 65530
                )
                p0.q_2.b(composer, androidx.compose.foundation.layout.a_2.f(modifier, spacing))
                androidx.compose.material.f0_2.b(
                    "Issued: " + (valueFormatterOrIssued as String), null, textColor, 0L, null, 0L, null, null,
                    0L, 0, false, 0, 0, null,
                    (impl.k(typographyLocal) as androidx.compose.material.g0_2).d, composer, 384, 0, 65530
                )
                p0.q_2.b(composer, androidx.compose.foundation.layout.a_2.f(modifier, spacing))
                androidx.compose.material.f0_2.b(
                    "Expires: " + (targetsOrExpires as String), null, textColor, 0L, null, 0L, null, null,
                    0L, 0, false, 0, 0, null,
                    (impl.k(typographyLocal) as androidx.compose.material.g0_2).d, composer, 384, 0, 65530
                )
                p0.q_2.b(composer, androidx.compose.foundation.layout.a_2.f(modifier, 8f))
                val buttonModifier = androidx.compose.foundation.layout.c.c(modifier, 1.0f)
                val buttonContent = AlertComposables.buttonContent
                // The button receives the onClick slot cast to () -> Unit, textColor and
                // AlertComposables.buttonContent.
                s7.d_2.d(
                    producerOrOnClick as () -> Unit, buttonModifier, false, null, textColor, buttonContent,
                    composer, 221232, 12
                )
                // This p(true) and the one after the title row match the two U() calls of mode 1.
                impl.p(true)
            }
        }
    }
}
