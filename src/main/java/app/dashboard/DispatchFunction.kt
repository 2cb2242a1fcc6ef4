/*
 * Runs one of many small callbacks, picked by an integer kind, over two captured values. The
 * callbacks cover list rows, chart data, dependency setup, click binding and filter fields.
 * `first` and `second` hold the captured objects, and each branch of `invoke` casts them to the
 * types it needs. The argument to `invoke` is what the caller passes in, such as a list scope, a
 * button, a click position, a flag or text. Every branch returns `Unit` except kind 5, which
 * returns a chart state.
 */
package app.dashboard

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import K0.composableLambdaInstance
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.actions.ActionHandler
import app.cards.FeatureBanner
import app.cards.FeatureCard
import app.chart.ChartModel
import app.chart.ChartValues
import app.chart.EmptyChartState
import app.chart.LineSeriesBuilder
import app.chart.LoadedChartState
import app.compose.IndexedKeyFunction
import app.config.AppConfig
import app.di.appModules
import app.event2.ClickForwarder
import app.event2.ComposeToggleView
import app.event2.EventViewModel
import app.events.EventLiveData
import app.features.FeatureItemViewHolder
import app.features.OptionItemViewHolder
import app.filters.FilterViewHolder
import app.host.ChartHost
import app.jobs.JobHandle
import app.jobs.JobOwner
import mapview.MapController
import app.model.OptionItem
import app.model.ReplayLine
import app.participant.ParticipantClickListener
import app.polling.PollTask
import app.refresh.RefreshController
import app.routes.RouteRenderer
import app.rows.RowBinding
import app.search.SearchBarBinding
import app.holders.LayoutBindingHolder
import app.viewbinding.DateBinding
import app.settings.NotificationsBinding
import app.settings.setupRow
import app.sponsors.SponsorButtonHolder
import app.sponsors.SponsorViewHolder
import nu.veldezo.event_core.util.AppColors
import app.views.FeatureViews
import nu.veldezo.event_core.data.model.FilterOption
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.Sponsor
import nu.veldezo.event_core.data.model.Timeline
import nu.veldezo.event_core.feature.explore.ExploreFragment
import nu.veldezo.event_core.feature.participant_detail.after.ParticipantDetailAfterFragment
import nu.veldezo.event_core.feature.plus.compare.CompareFragment
import nu.veldezo.event_core.feature.plus.compare.replay.RaceReplayLineGraphOptions
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupNotificationsFragment
import nu.veldezo.event_core.global.Feature
import nu.veldezo.eventapp.EventApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.dsl.module

/**
 * A single function object serves every callback. Both captured values are stored untyped, so a
 * kind paired with objects of the wrong types fails with a `ClassCastException` only when it is
 * invoked. Any kind above 19 falls to the `else` branch.
 */
class DispatchFunction(val first: Any?, val kind: Int, val second: Any?) : (Any?) -> Any? {

    /**
     * Builds the kind-17 callback, keeping the binding as `first` and the notification map as
     * `second`.
     */
    constructor(
        fragment: ProfileSetupNotificationsFragment,
        binding: NotificationsBinding,
        profileNotifications: Map<*, *>
    ) : this(binding, 17, profileNotifications)

    /**
     * The input type depends on `kind`, and each branch casts `input` unchecked.
     */
    override operator fun invoke(input: Any?): Any? {
        when (kind) {
            // Kind 0 adds the explore list to a lazy list. A non-empty list gets keyed rows that
            // also receive the fragment.
            0 -> {
                val scope = input as LazyListScope
                val list = first as List<*>
                if (list.isNotEmpty()) {
                    val fragment = second as ExploreFragment
                    scope.items(
                        list.size,
                        IndexedKeyFunction(ItemKeyFunction(0), 6, list),
                        ContentTypeFunction(list, 0),
                        composableLambdaInstance(-632812321, true, ItemContentFunction(list, fragment, 0))
                            as @Composable LazyItemScope.(Int) -> Unit
                    )
                } else {
                    // Placeholder items while the list is empty
                    val placeholders = (1..6).toList()
                    scope.items(
                        placeholders.size,
                        null,
                        ContentTypeFunction(placeholders, 1),
                        composableLambdaInstance(-632812321, true, PlaceholderContentFunction(placeholders, 0))
                            as @Composable LazyItemScope.(Int) -> Unit
                    )
                }
                return Unit
            }
            // Releases the captured job handle with no cause. `second` is cast but not otherwise
            // used.
            1 -> {
                second as JobOwner
                (first as JobHandle).release(null)
                return Unit
            }
            // Passes the input on through `EventLiveData.forward`, together with the source
            // `LiveData` and the target.
            2 -> {
                EventLiveData.forward(first as LiveData<*>, second as EventLiveData, input)
                return Unit
            }
            // Styles the button with the primary color for both text and tint before binding the
            // card's action to it. Kind 4 does the same for a banner.
            3 -> {
                val button = input as AppCompatButton
                button.setText(2132017559)
                button.setTextColor(FeatureViews.colorStateListOf(AppColors.primary()))
                button.backgroundTintList = FeatureViews.colorStateListOf(AppColors.primary())
                FeatureViews.bindAction(first as FeatureCard, button, second as ActionHandler)
                return Unit
            }
            4 -> {
                val button = input as AppCompatButton
                button.setText(2132017559)
                button.setTextColor(FeatureViews.colorStateListOf(AppColors.primary()))
                button.backgroundTintList = FeatureViews.colorStateListOf(AppColors.primary())
                FeatureViews.bindAction(first as FeatureBanner, button, second as ActionHandler)
                return Unit
            }
            // Resets the shared chart values before checking the model, so a null model leaves
            // them cleared and yields `EmptyChartState`.
            5 -> {
                val model = input as ChartModel?
                val values = first as ChartValues
                values.primary = null
                values.secondary = null
                values.entries = LinkedHashMap()
                values.scale = 1.0
                return if (model != null) {
                    // `scale` starts at 1.0 and is replaced by the renderer's scale for this
                    // model. The measure context gets these values before `prepare` runs, and the
                    // returned state wraps the same `values` object.
                    val renderer = (second as ChartHost).renderer
                    values.scale = renderer.scaleProvider(model).toDouble()
                    val measureContext = renderer.measureContext
                    measureContext.values = values
                    renderer.prepare(model, measureContext)
                    LoadedChartState(values)
                } else {
                    EmptyChartState
                }
            }
            // Configures Koin with the application context. It registers the given config as a
            // singleton ahead of the app modules, so those modules can resolve it.
            6 -> {
                val koinApplication = input as KoinApplication
                koinApplication.androidContext((first as EventApplication).applicationContext)
                val config = second as AppConfig
                koinApplication.modules(module { single { config } }, *appModules.toTypedArray())
                return Unit
            }
            // Makes the whole row open this participant, via a listener that captures both the
            // fragment and the participant.
            7 -> {
                val view: View = input as RelativeLayout
                val fragment = first as ParticipantDetailAfterFragment
                val participant = second as Participant
                view.setOnClickListener(ParticipantClickListener(fragment, participant, 0))
                return Unit
            }
            // Kinds 8 and 9 forward the clicked position to the holder, with the bound feature or
            // the option taken from the item.
            8 -> {
                val position = input as Int
                (first as FeatureItemViewHolder).onItemClick(position, second as Feature)
                return Unit
            }
            9 -> {
                val position = input as Int
                (first as OptionItemViewHolder).onItemClick(position, (second as OptionItem).option)
                return Unit
            }
            // A null timeline changes nothing. Pagination is stored before the live data is set,
            // so observers that run during the set already see the new pagination.
            10 -> {
                val timeline = input as Timeline?
                if (timeline != null) {
                    (first as EventViewModel).pagination = timeline.pagination
                    (second as MutableLiveData<Timeline>).value = timeline
                }
                return Unit
            }
            // Updates the Compose state first and then tells the view, so the view's handler sees
            // the new checked value in that state.
            11 -> {
                val checked = input as Boolean
                (second as MutableState<Boolean>).value = checked
                (first as ComposeToggleView).onToggle(checked)
                return Unit
            }
            // Draws the route only when a race is present, but always updates map visibility, so a
            // null race hides the map layout.
            12 -> {
                val race = input as Race?
                val fragment = first as CompareFragment
                if (race != null) {
                    val context: Context = fragment.requireContext()
                    val checkpoints = race.checkpoints
                    val mapContainer: FragmentContainerView = fragment.binding.mapContainer
                    val tracks = race.tracks
                    RouteRenderer.draw(context, second as MapController, tracks, checkpoints, mapContainer, null, 1488)
                }
                fragment.binding.mapLayout.visibility = if (race != null) View.VISIBLE else View.GONE
                return Unit
            }
            13 -> {
                val button = input as AppCompatButton
                FeatureViews.bindAction(first as SponsorButtonHolder, button, second as ClickForwarder)
                return Unit
            }
            14 -> {
                (first as SponsorViewHolder).onSponsorClick(second as Sponsor)
                return Unit
            }
            // Adds one series per replay line, using speed or pace as the selected option chooses.
            15 -> {
                val builder = input as LineSeriesBuilder
                for (line in first as List<ReplayLine>) {
                    val values = when (second as RaceReplayLineGraphOptions) {
                        // A 0.0 start point is prepended, and missing values count as 0.0. For
                        // example, splits with speeds 3.0 and null give y values [0.0, 3.0, 0.0]
                        // at x values [0, 1, 2].
                        RaceReplayLineGraphOptions.Speed -> listOf(0.0) + line.splits.map { it.speed ?: 0.0 }
                        RaceReplayLineGraphOptions.Pace -> listOf(0.0) + line.splits.map { it.pace ?: 0.0 }
                    }
                    builder.series(values.indices.toList(), values)
                }
                return Unit
            }
            // Adds one unkeyed lazy row per element, each forwarding to the given callback. Unlike
            // kind 0, there is no placeholder for an empty list.
            16 -> {
                val scope = input as LazyListScope
                val list = first as List<*>
                val onItem = second as (Any?) -> Any?
                scope.items(
                    list.size,
                    null,
                    ContentTypeFunction(list, 5),
                    composableLambdaInstance(-632812321, true, ItemContentFunction(list, onItem, 1))
                        as @Composable LazyItemScope.(Int) -> Unit
                )
                return Unit
            }
            // Sets up the live-tracking row from the profile map. A missing or null
            // `live_tracking` entry counts as enabled.
            17 -> {
                val row = (first as NotificationsBinding).liveTrackingRow as RowBinding
                val liveTracking = (second as Map<*, *>)["live_tracking"] as Boolean?
                ProfileSetupNotificationsFragment.setupRow(row, 2132018338, false, liveTracking ?: true)
                return Unit
            }
            // Removes pending posts of this poll task from the handler, which stops further
            // polling through it.
            18 -> {
                (first as RefreshController).handler.removeCallbacks(second as PollTask)
                return Unit
            }
            // Shows the control image only when the field has text. It then reports the option key
            // and the current text to the holder's callback, even when the text is empty.
            19 -> {
                val text = input as String
                val holder = first as FilterViewHolder
                ((holder.binding as LayoutBindingHolder).control as ImageView).visibility =
                    if (text.isNotEmpty()) View.VISIBLE else View.GONE
                val key = (second as FilterOption).key
                (holder.onTextChanged as (String, String) -> Unit).invoke(key, text)
                return Unit
            }
            else -> {
                val text = input as String
                val holder = first as FilterViewHolder
                val iconImageView: View = (holder.binding as DateBinding).icon
                iconImageView.visibility = if ((second as EditText).text.isEmpty()) View.VISIBLE else View.GONE
                val clearIconImageView: View = (holder.binding as DateBinding).clearButton
                clearIconImageView.visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
                return Unit
            }
        }
    }
}
