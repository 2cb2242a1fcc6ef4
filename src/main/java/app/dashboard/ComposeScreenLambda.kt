/*
 * Draws one of four Compose screens, chosen by kind, each time it is invoked as a composable
 * lambda with a Composer and change flags. Kind 0 shows an explore list and an optional forecast
 * sport row. Kind 1 shows a titled speed comparison with a bar graph. Kind 2 shows weather
 * details. Any other kind shows the finish time comparison. The constructor values content,
 * payload and target are cast to different types in each kind, so they must match the kind.
 * Callbacks are cached in the composer's slots and rebuilt only when the instance they capture
 * changes.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.dashboard

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import p0.i0_2.a as RowScopeInstance
import androidx.compose.foundation.layout.Spacer
import p0.s_2.a as columnMeasurePolicy
import p0.m_2.e as maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import p0.f0_2.b as rowMeasurePolicy
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.dp
import data.BarGraphData
import app.compare.FavouriteState
import app.compare.ParticipantRow
import app.compare.ResultHolder
import app.compare.ResultSummary
import app.forecast.ForecastSportRow
import app.ranking.ReplayUiStateHolder
import app.theme.LocalThemeColors
import app.theme.ThemeColors
import app.weather.WeatherDetails
import barchart.BarGraph
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.remote.response.CurrentWeatherData
import nu.veldezo.event_core.feature.explore.ExploreFragment
import nu.veldezo.event_core.feature.plus.compare.myfavourites.CompareToMyFavouritesFragment
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment
import nu.veldezo.event_core.feature.weather.WeatherForecastSport

/** Composable content of several screens, selected by [kind]. */
class ComposeScreenLambda(
    val content: Any?,
    val payload: Any?,
    val target: Any?,
    private val kind: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * p1 must be the Composer and p2 the Int change flags. Every branch returns Unit after
     * emitting its nodes into that composer.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = Unit
        val emptyMarker = Composer.Empty
        val composer = p1 as Composer
        val flags = p2
        when (kind) {
            0 -> {
                // When the low two bits of the flags equal 2 and the composer reports it may skip,
                // the whole group is skipped and the earlier output is kept. Any other flag value
                // recomposes.
                if (((flags as Number).toInt() and 3) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return unit
                    }
                }
                // Column
                val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                // The key hash, locals and modifier are read before the node starts, so they
                // describe the position of the column about to be emitted.
                val columnKeyHash = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val columnModifier = composer.materialize(Modifier)
                // The node is created on first composition and reused after that. Each
                // startReusableNode must be closed by exactly one endNode, or the node tree and
                // the slot table fall out of step.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(ComposeUiNode.Constructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
                // The key hash is only written to the node when inserting or when it differs from
                // the remembered one, which avoids a node update on every recomposition.
                if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                    composer.updateRememberedValue(columnKeyHash)
                    composer.apply(columnKeyHash, ComposeUiNode.SetCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(columnModifier, ComposeUiNode.SetModifier)
                val contentPadding = PaddingValues(0.dp)
                val spacing = 8.dp
                val arrangement = Arrangement.spacedBy(spacing)
                // The replace group gives the remembered list content a stable slot. Its start and
                // end must stay paired.
                composer.startReplaceGroup(-669726889)
                val list = content as List<*>
                val fragment = payload as ExploreFragment
                val listChanged = composer.changedInstance(list) or composer.changedInstance(fragment)
                var listContent = composer.rememberedValue()
                // The list content is rebuilt when either the list or the fragment instance
                // changes, or on first composition, when the slot still holds Composer.Empty.
                // Otherwise the cached function is passed on unchanged.
                if (listChanged || listContent === emptyMarker) {
                    listContent = ExploreListContent(list, 0, fragment)
                    composer.updateRememberedValue(listContent)
                }
                composer.endReplaceGroup()
                // Receives the zero content padding, the 8.dp spaced arrangement and the cached
                // list content built above.
                android.support.v4.media.session.b_2.e(
                    null, null, contentPadding, arrangement, null, null, false,
                    listContent as Function1<*, *>, composer, 24960, 235,
                )
                // Spacer padded by the same 8.dp used between list items.
                Spacer(Modifier.padding(spacing), composer, 0)
                composer.startReplaceGroup(-669665497)
                val sportSelection = target as ForecastState
                val selected = sportSelection.selectedSport
                // A selectedSport of -1 means no forecast sport row is emitted. The surrounding
                // replace group keeps the slots consistent whether or not the row appears.
                if (selected != -1) {
                    composer.startReplaceGroup(993647072)
                    val color = composer.consume(LocalThemeColors.local) as ThemeColors
                    composer.endReplaceGroup()
                    val tint = color.accent
                    val forecastSport = fragment.getDashboardViewModel()
                    composer.startReplaceGroup(-669656004)
                    val modelChanged = composer.changedInstance(forecastSport)
                    var updater = composer.rememberedValue()
                    // The method reference is cached per view model instance, so ForecastSportRow
                    // receives the same callback object across recompositions until the view model
                    // changes.
                    if (modelChanged || updater === emptyMarker) {
                        updater = forecastSport::updateSelectedPerformanceForecastSport
                        composer.updateRememberedValue(updater)
                    }
                    composer.endReplaceGroup()
                    // Sports come from the same ForecastState as the selection, and the icons are
                    // tinted with the theme's accent colour.
                    ForecastSportRow(
                        selectedSport = selected,
                        iconTint = tint,
                        onSportClick = updater as (WeatherForecastSport) -> Unit,
                        sports = sportSelection.sport,
                        composer = composer,
                        changed = 0,
                    )
                }
                composer.endReplaceGroup()
                // Closes the column opened at the start of this branch.
                composer.endNode()
                return unit
            }
            1 -> {
                if (((flags as Number).toInt() and 3) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return unit
                    }
                }
                // The same 16.dp padding is used around the column and for the spacer below the
                // summary text.
                val padding = 16.dp
                val modifier = Modifier.padding(padding)
                // Column
                val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val columnKeyHash = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val columnModifier = composer.materialize(modifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(ComposeUiNode.Constructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
                if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                    composer.updateRememberedValue(columnKeyHash)
                    composer.apply(columnKeyHash, ComposeUiNode.SetCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(columnModifier, ComposeUiNode.SetModifier)
                // Row with the title and an icon
                val rowPolicy = rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, composer, 48)
                val rowKeyHash = composer.compoundKeyHash
                val rowLocals = composer.currentCompositionLocalMap
                val rowModifier = composer.materialize(Modifier)
                // The row is nested inside the column, so it has to end before the column's later
                // children are emitted.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(ComposeUiNode.Constructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(rowLocals, ComposeUiNode.SetResolvedCompositionLocals)
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    composer.updateRememberedValue(rowKeyHash)
                    composer.apply(rowKeyHash, ComposeUiNode.SetCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(rowModifier, ComposeUiNode.SetModifier)
                val label = content as String
                val titleStyle = (composer.consume(LocalTypography) as Typography).body1
                val textColor = V0.v.d
                Text(
                    text = label,
                    color = textColor,
                    style = titleStyle,
                    composer = composer,
                    changed = 384,
                    changed1 = 0,
                    default = 65530,
                )
                // A weight of 1 takes all free width in the row, which pushes the icon to the
                // row's end after the title.
                Spacer(with(RowScopeInstance) { Modifier.weight(1.0f) }, composer, 0)
                Icon(c5.b_2.o(), null, O.p_2.c(Modifier, 0.4f), textColor, composer, 3504, 0)
                // Closes the row. The spacers, text and box that follow are children of the
                // column.
                composer.endNode()
                Spacer(Modifier.padding(4.dp), composer, 0)
                // The summary sentence is fixed text and does not depend on content, payload or
                // target.
                Text(
                    text = "Your running speed is 3.4 km/h faster than the average man athlete between 30 - 34 years.",
                    color = textColor,
                    style = (composer.consume(LocalTypography) as Typography).subtitle1,
                    composer = composer,
                    changed = 390,
                    changed1 = 0,
                    default = 65530,
                )
                Spacer(Modifier.padding(padding), composer, 0)
                // Box holding the bar graph
                val boxModifier = androidx.compose.foundation.layout.c.c(Modifier, 1.0f)
                val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                val boxKeyHash = composer.compoundKeyHash
                val boxLocals = composer.currentCompositionLocalMap
                val boxMaterialized = composer.materialize(boxModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(ComposeUiNode.Constructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(boxLocals, ComposeUiNode.SetResolvedCompositionLocals)
                if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                    composer.updateRememberedValue(boxKeyHash)
                    composer.apply(boxKeyHash, ComposeUiNode.SetCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(boxMaterialized, ComposeUiNode.SetModifier)
                // payload must be the BarGraphData and target a no-argument click callback.
                BarGraph.BarGraphContent(
                    modifier = androidx.compose.foundation.layout.c.d(
                        androidx.compose.foundation.layout.c.c(Modifier, 1.0f),
                        300,
                    ),
                    barGraph = payload as BarGraphData,
                    onClick = target as () -> Unit,
                    composer = composer,
                    changed = 6,
                )
                // The first endNode closes the box and the second closes the column, in reverse
                // order of opening.
                composer.endNode()
                composer.endNode()
                return unit
            }
            2 -> {
                if (((flags as Number).toInt() and 3) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return unit
                    }
                }
                // content must be CurrentWeatherData and payload a Context, which the wind speed
                // formatting needs.
                val data = content as CurrentWeatherData
                val condition = data.formatTemperature()
                val wind = data.formatWindSpeed(payload as Context)
                // The label is the humidity value times 100 followed by a space and a percent
                // sign.
                val humidity = "${data.humidity * 100} %"
                composer.startReplaceGroup(-2117692702)
                val fragment = target as TrackingMapFragment
                val fragmentChanged = composer.changedInstance(fragment)
                var onClick = composer.rememberedValue()
                // The dismiss lambda captures the fragment, so it is rebuilt only when a different
                // fragment instance arrives.
                if (fragmentChanged || onClick === emptyMarker) {
                    val dismiss: () -> Unit = { fragment.onDismiss() }
                    onClick = dismiss
                    composer.updateRememberedValue(onClick)
                }
                composer.endReplaceGroup()
                // This branch opens no layout node of its own, so WeatherDetails emits directly
                // into the caller's parent and no endNode is needed.
                WeatherDetails(
                    conditionLabel = condition,
                    windSpeedLabel = wind,
                    windDirection = data.windDirection,
                    humidityLabel = humidity,
                    onClick = onClick as () -> Unit,
                    composer = composer,
                    changed = 0,
                )
                return unit
            }
            else -> {
                if (((flags as Number).toInt() and 3) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return unit
                    }
                }
                composer.startReplaceGroup(766765091)
                val fragment = content as CompareToMyFavouritesFragment
                val fragmentChanged = composer.changedInstance(fragment)
                var close = composer.rememberedValue()
                // The close callback is a method reference bound to the fragment and cached until
                // the fragment instance changes.
                if (fragmentChanged || close === emptyMarker) {
                    close = fragment::close
                    composer.updateRememberedValue(close)
                }
                composer.endReplaceGroup()
                // One row is built per result item, in order. An empty list produces an empty rows
                // list.
                val participants = (payload as ResultHolder).items
                val count = participants.size
                val rows = ArrayList<ParticipantRow>(count)
                for (item in participants) {
                    val participant: Participant = item.participant
                    // The favourite id is read from the view model again on each iteration.
                    val favouriteId = (fragment.favouritesViewModel.value as FavouriteState).id
                    // For example, with favourite id 7, a participant with id 7 gets theme.color.
                    // A participant with id 9 gets colors[9]. A participant with no entry in the
                    // map gets the fixed fallback value.
                    val color: Int = if (participant.id == favouriteId) {
                        fragment.replayViewModel.value.theme.color
                    } else {
                        val mapped = (fragment.replayViewModel.value.theme.colors as LinkedHashMap<*, *>)[item.participant.id]
                        (mapped as Int?) ?: -16777216
                    }
                    rows.add(ParticipantRow(color, item.laps, participant))
                }
                // Both fetch callbacks are bound to the current ResultSummary instance, and each
                // is rebuilt when that instance changes.
                val value = fragment.sharedViewModel.value as ResultSummary
                composer.startReplaceGroup(766787482)
                val valueChanged = composer.changedInstance(value)
                var fetchFinish = composer.rememberedValue()
                if (valueChanged || fetchFinish === emptyMarker) {
                    fetchFinish = value::fetchFinishTimeData
                    composer.updateRememberedValue(fetchFinish)
                }
                composer.endReplaceGroup()
                // The summary is read again for the second callback, so each cached reference is
                // keyed on the instance it captures.
                val value1 = fragment.sharedViewModel.value as ResultSummary
                composer.startReplaceGroup(766791512)
                val value1Changed = composer.changedInstance(value1)
                var fetchStats = composer.rememberedValue()
                if (value1Changed || fetchStats === emptyMarker) {
                    fetchStats = value1::fetchAthleteStats
                    composer.updateRememberedValue(fetchStats)
                }
                composer.endReplaceGroup()
                // target must be the BarGraphData. The athlete stats callback takes an Int
                // argument, while the other two callbacks take none.
                app.compare.FinishTimeScreen(
                    onClose = close as () -> Unit,
                    items = rows,
                    barGraph = target as BarGraphData,
                    onFetchFinishTimeData = fetchFinish as () -> Unit,
                    onFetchAthleteStats = fetchStats as (Int) -> Unit,
                    composer = composer,
                    changed = 24576,
                )
                return unit
            }
        }
    }
}
