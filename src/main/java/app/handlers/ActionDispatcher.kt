/*
 * Runs many different two-argument callbacks through one class: the constructor fixes an id and a
 * target, and each invoke casts the target and both arguments to the types that id expects, then
 * runs that branch. The branches cover a context check for flow emissions, settings toggles, chart
 * model and marker work, tab selection, fragment results, delimiter search, filter map edits and
 * adapter callbacks. No state is kept between calls beyond the two constructor fields. If an id is
 * paired with arguments of the wrong types, the first failing cast throws a ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.handlers

import adapters.EventCardViewHolder
import analytics.AnalyticsEvent
import android.os.Bundle
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.lifecycle.viewModelScope
import cardmodels.CardModel
import cards.CardContent
import chartdata.ChartModel
import chartdata.ChartRanges
import chartstate.ModelWrapper
import chartstate.ModelWrapperState
import com.patrykandpatrick.vico.core.cartesian.CartesianChart
import com.patrykandpatrick.vico.core.cartesian.marker.CartesianMarker
import com.patrykandpatrick.vico.core.cartesian.marker.LineCartesianLayerMarkerTarget
import directions.ParticipantDirections
import eventlist.EventCardsAdapter
import app.filter.FilterAdapter
import injection.ProvidedInstance
import app.navigation.navigateSafe
import androidx.navigation.fragment.findNavController
import nu.veldezo.event_core.feature.profile.setup.pagerAdapter
import navhelpers.NavigationActions
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.FilterScreenType
import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.data.model.SettingsSwitchAction
import nu.veldezo.event_core.feature.events_filter_map.EventsFilterMapFragment
import nu.veldezo.event_core.feature.pincode.FollowPinCodeFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupFragment
import nu.veldezo.event_core.feature.ranking.RankingListFragment
import nu.veldezo.event_core.feature.ranking.filter.RankingFilterFragment
import nu.veldezo.event_core.feature.settings.SettingsFragment
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import nu.veldezo.event_core.global.Feature
import app.prefs.Preferences
import racefilter.RaceStateFilter
import ranking.SelectRaceJob
import sectionmodels.SectionModel
import sections.SectionContent
import selection.TypeSelectionCallback
import settings.DisablePrivateAccountJob
import settings.UpdateGeneralUpdatesJob
import settings.UpdateLiveTrackingUpdatesJob
import settings.UpdateNewsletterJob
import tabs.TypeTabsController
import tabtypes.TabType
import analytics.ToggleState
import java.text.DecimalFormat
import java.util.LinkedHashMap
import kotlin.NoWhenBranchMatchedException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.launch

/**
 * Two-argument callback whose behaviour is selected by [id]; [target] is the object it works on.
 */
class ActionDispatcher(@JvmField val id: Int, @JvmField val target: Any?) : Function2<Any?, Any?, Any?> {

    /**
     * Drops its first argument, so a caller that passes an extra leading int gets the same
     * behaviour as the two-argument form.
     */
    constructor(ignored: Int, id: Int, target: Any?) : this(id, target)

    /**
     * The result is Unit for branches that only act, the target itself for id 4, a running count
     * for id 0, a label string for id 11, and an index-and-length pair or null for ids 13 and 14.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        when (id) {
            0 -> {
                // Counts context elements shared with the collector and checks that the emission
                // comes from the collecting job or one of its scope coroutines.
                var count = p1 as Int
                // p1 is the count so far and p2 is the current element, so this branch works as
                // one fold step over a coroutine context and returns the next count.
                val element = p2 as CoroutineContext.Element
                val key = element.key
                // This is the collector's element under the same key, or null when the collecting
                // context has none.
                val collectElement = (target as SafeCollector).collectContext[key]
                // A Job is matched by ancestry rather than identity, so an emission made through
                // scope coroutines inside the collector still passes.
                if (key === Job) {
                    val collectJob = collectElement as Job?
                    var job: Job? = element as Job
                    var emissionParentJob: Job? = null
                    // Walks up the parents and stops at the first job that is the collecting job
                    // or is not a ScopeCoroutine; reaching the root leaves null.
                    while (job != null) {
                        if (job === collectJob || job !is ScopeCoroutine<*>) {
                            emissionParentJob = job
                            break
                        }
                        job = job.parentHandle?.parent
                    }
                    // For example, emitting from a launched child of the collector stops at that
                    // child, which is not the collect job, so this throws; emitting through a
                    // scope wrapper skips the wrapper and reaches the collect job.
                    if (emissionParentJob !== collectJob) {
                        throw IllegalStateException(
                            "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " +
                                emissionParentJob + ", expected child of " + collectJob +
                                ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }
                    // When the collector has no Job, the element passes only if its whole chain is
                    // scope coroutines, and it is then left out of the count.
                    if (collectJob != null) {
                        count++
                    }
                } else if (element !== collectElement) {
                    // A differing element sets the count to Int.MIN_VALUE, so later increments
                    // leave it far below any real element count.
                    count = Int.MIN_VALUE
                } else {
                    // A non-Job element identical to the collector's element counts as one match.
                    count++
                }
                count
            }
            1 -> {
                val action = p1 as SettingsSwitchAction
                val enabled = p2 as Boolean
                val fragment = target as SettingsFragment
                // Ordinals 0 to 3 are handled; any other ordinal throws.
                when (action.ordinal) {
                    // For the newsletter, the job is launched first and the click is tracked
                    // through the fragment's analytics; ordinals 1 and 2 track first, through the
                    // view model's analytics.
                    0 -> {
                        val viewModel = fragment.viewModel
                        viewModel.viewModelScope.launch(block = UpdateNewsletterJob(viewModel, enabled, null))
                        fragment.analytics.tracker.track(AnalyticsEvent("settings_click_newsletter", ToggleState(enabled)))
                    }
                    1 -> {
                        val viewModel = fragment.viewModel
                        viewModel.analytics.tracker.track(AnalyticsEvent("settings_click_general_updates", ToggleState(enabled)))
                        viewModel.viewModelScope.launch(block = UpdateGeneralUpdatesJob(viewModel, enabled, null))
                    }
                    2 -> {
                        val viewModel = fragment.viewModel
                        viewModel.analytics.tracker.track(AnalyticsEvent("settings_click_live_tracking_updates", ToggleState(enabled)))
                        viewModel.viewModelScope.launch(block = UpdateLiveTrackingUpdatesJob(viewModel, enabled, null))
                    }
                    3 -> {
                        // Switching the private account on only navigates; switching it off tracks
                        // the click and launches the disabling job at once.
                        if (enabled) {
                            NavigationActions.navigate(2131361981, fragment.findNavController())
                        } else {
                            val viewModel = fragment.viewModel
                            viewModel.analytics.tracker.track(AnalyticsEvent("settings_click_private_account", ToggleState(false)))
                            viewModel.viewModelScope.launch(block = DisablePrivateAccountJob(viewModel, null))
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            2 -> {
                // Keeps the previous model whenever a model with another id arrives.
                val model = p1 as ChartModel?
                val ranges = p2 as ChartRanges
                val wrapperState = target as ModelWrapperState
                val state = wrapperState.state
                val currentModel = state.value.model
                // Example: with a current model of id 5, a new model of id 7 stores the id 5 model
                // as previous, and a later id 7 model keeps it. A null model differs from a
                // non-null one, but two nulls count as equal.
                if (model?.id != currentModel?.id) {
                    wrapperState.previousModel = currentModel
                }
                // The state value is replaced on every call, including when the id is unchanged.
                state.value = ModelWrapper(model, wrapperState.previousModel, ranges)
                Unit
            }
            3 -> {
                val position = p1 as Int
                val feature = p2 as Feature
                val controller = target as TypeTabsController
                (controller.onTypeSelected as TypeSelectionCallback).invoke(feature)
                // The callback runs before the selected position is stored.
                controller.setSelectedPosition(position)
                Unit
            }
            // Returns the target itself; both arguments are ignored.
            4 -> target as ProvidedInstance
            5 -> {
                // Same order as id 3, but the callback receives a TabType.
                val position = p1 as Int
                val type = p2 as TabType
                val controller = target as TypeTabsController
                (controller.onTypeSelected as TypeSelectionCallback).invoke(type)
                controller.setSelectedPosition(position)
                Unit
            }
            6 -> {
                // Renders the target section with the composer from p1; p2 is unused.
                SectionContent(target as SectionModel, p1 as Composer, updateChangedFlags(55))
                Unit
            }
            7 -> {
                // Calls the target marker's at inside the persistent-marker scope given as p1; p2
                // is unused.
                with(p1 as CartesianChart.PersistentMarkerScope) { (target as CartesianMarker).at(4f) }
                Unit
            }
            8 -> {
                val bundle = p2 as Bundle
                // -1 is the default when the result bundle lacks the key, and it means there is no
                // selfie to remove.
                val selfieId = bundle.getLong("extra_selfie_id", -1L)
                if (selfieId != -1L) {
                    val viewModel = (target as TimelineFragment).viewModel
                    val timeline = viewModel.timeline.value
                    if (timeline != null) {
                        val updates = timeline.updates.toMutableList()
                        // Only the first selfie update with this id is removed; a null timeline or
                        // no match leaves the value untouched.
                        val index = updates.indexOfFirst { it is ListUpdate.Selfie && it.id == selfieId }
                        if (index != -1) {
                            updates.removeAt(index)
                            // A copy built from the new list replaces the timeline value; the old
                            // timeline object is not edited.
                            viewModel._timeline.value = timeline.copy(items = updates)
                        }
                    }
                }
                Unit
            }
            9 -> {
                val bundle = p2 as Bundle
                val participantId = bundle.getLong("extra_participant_id", -1L)
                if (participantId != -1L) {
                    val fragment = target as FollowPinCodeFragment
                    // Pops the current screen before navigating, so the pin-code screen is not
                    // left under the participant screen; a missing id does nothing.
                    fragment.findNavController().popBackStack()
                    fragment.findNavController().navigateSafe(ParticipantDirections(participantId))
                }
                Unit
            }
            10 -> {
                // Renders the target card with the composer from p1; p2 is unused.
                CardContent(target as CardModel, p1 as Composer, updateChangedFlags(1))
                Unit
            }
            11 -> {
                // Marker label: a finish flag at the last point, otherwise the distance in kilometres.
                val targets = p2 as List<*>
                // The x of the first marker target is used as a one-based point index into the
                // distances.
                val index = (targets[0] as LineCartesianLayerMarkerTarget).x.toInt()
                val distances = target as ArrayList<*>
                // Example: with three distances, x 3 gives the flag, while x 2 reads the second
                // distance; 2430 metres becomes 2.43 and formats with pattern 0.# as 2.4.
                if (index == distances.size) {
                    "\uD83C\uDFC1"
                } else {
                    val kilometers = (distances[index - 1] as Number).toDouble() / 1000.0
                    androidx.camera.camera2.internal.r_2.D(DecimalFormat("0.#").format(kilometers), " km")
                }
            }
            12 -> {
                val fragment = target as ProfileSetupFragment
                val viewModel = fragment.setupViewModel
                val currentPage = fragment.setupViewModel.currentPage.value
                val adapter = fragment.pagerAdapter
                // The flag is true only when the current page equals the last step index; for
                // example, 4 steps and page 3 give true. With no pager adapter the page is
                // compared with null.
                viewModel.setLastPage(currentPage == adapter?.let { it.steps.count() - 1 })
                Unit
            }
            13 -> {
                // Next delimiter range for a set of delimiter characters: its index and a length of one.
                val sequence = p1 as CharSequence
                val startIndex = p2 as Int
                // The search is case-sensitive and starts at startIndex.
                val index = sequence.indexOfAny(target as CharArray, startIndex, false)
                // Null means no further delimiter.
                if (index >= 0) Pair(index, 1) else null
            }
            14 -> {
                // Next delimiter range for a list of delimiter strings: its index and the matched length.
                val sequence = p1 as CharSequence
                val startIndex = p2 as Int
                val delimiters = target as List<String>
                val match: Pair<Int, String>? =
                    if (delimiters.size == 1) {
                        val delimiter = delimiters.single()
                        val index = sequence.indexOf(delimiter, startIndex, false)
                        if (index >= 0) Pair(index, delimiter) else null
                    } else {
                        var found: Pair<Int, String>? = null
                        // A negative start is raised to zero, and the range includes the length
                        // itself, where only an empty delimiter can match.
                        val indices = startIndex.coerceAtLeast(0)..sequence.length
                        // Strings use regionMatches directly; other char sequences use the generic
                        // region comparison.
                        if (sequence is String) {
                            for (position in indices) {
                                // At each position the first delimiter in list order wins: with ab
                                // listed before a, position 0 of abc picks ab, so length 2 is
                                // returned.
                                val matching = delimiters.firstOrNull {
                                    it.regionMatches(0, sequence, position, it.length, false)
                                }
                                if (matching != null) {
                                    found = Pair(position, matching)
                                    break
                                }
                            }
                        } else {
                            for (position in indices) {
                                val matching = delimiters.firstOrNull {
                                    it.regionMatchesImpl(0, sequence, position, it.length, false)
                                }
                                if (matching != null) {
                                    found = Pair(position, matching)
                                    break
                                }
                            }
                        }
                        found
                    }
                // Both paths return the matched index and the delimiter's length.
                match?.let { Pair(it.first, it.second.length) }
            }
            15 -> {
                val fragment = target as EventsFilterMapFragment
                val selected = fragment.selectedMarker
                // The selected pair supplies the first two arguments, and the marker is re-added
                // with false; nothing happens when no marker is selected.
                if (selected != null) {
                    fragment.addEventMarker(selected.first, selected.second, false)
                }
                Unit
            }
            16 -> {
                val checked = p2 as Boolean
                // Checked passes a value built from RaceState.AFTER to the filter callback;
                // unchecked passes null.
                val states = if (checked) com.google.common.reflect.e_2.u(RaceState.AFTER) else null
                (target as RaceStateFilter).onChanged.invoke(states)
                Unit
            }
            17 -> {
                val bundle = p2 as Bundle
                // A missing key stores and selects race id -1.
                val raceId = bundle.getLong("key_selected_race", -1L)
                // Saves the chosen race id and clears the ranking filters before the view model is
                // asked to load the race.
                val editor = Preferences.defaultPreferences.edit()
                androidx.camera.core.c.F(editor, Pair("last_viewed_ranking_race", raceId))
                editor.apply()
                Preferences.setRankingFilters(null)
                val fragment = target as RankingListFragment
                val viewModel = fragment.viewModel
                viewModel.viewModelScope.launch(block = SelectRaceJob(viewModel, raceId, null))
                fragment.viewModel.selectRace(raceId)
                Unit
            }
            18 -> {
                val holder = p1 as EventCardViewHolder
                val event = p2 as Event
                val adapter = target as EventCardsAdapter
                // Stores the card's online count under the holder's position before calling the
                // selection callback with the event.
                adapter.eventStateMap.put(holder.adapterPosition, holder.containerEventCard.onlineCount)
                adapter.selectCard.invoke(event)
                Unit
            }
            19 -> {
                val key = p1 as String
                val value = p2 as String?
                val filters = (target as RankingFilterFragment).viewModel.filters
                val current = filters.value
                // Edits a mutable copy, or a new insertion-ordered map when there are no filters,
                // then assigns it back as a new value.
                val updated = current?.toMutableMap() ?: LinkedHashMap()
                // A null value removes the key; any other value adds or replaces it.
                if (value != null) {
                    updated.put(key, value)
                } else {
                    updated.remove(key)
                }
                filters.value = updated
                Unit
            }
            else -> {
                // Every id not matched above, including negative ones, lands here.
                val key = p1 as String
                val screen = p2 as FilterScreenType
                val adapter = target as FilterAdapter
                val listener = adapter.callbacks
                // Uses the first item whose option key matches; with no match, the listener gets
                // null as the value.
                val item = adapter.currentList.firstOrNull { it.option.key == key }
                listener.invoke(key, item?.value, screen)
                Unit
            }
        }
}
