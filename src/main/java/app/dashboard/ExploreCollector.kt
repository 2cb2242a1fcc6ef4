/*
 * Routes values from many different flows to their consumers. It picks the handling branch by an
 * integer type code set at construction, then casts the untyped receiver to whatever that branch
 * expects. The branches toggle loading indicators, register a channel user, complete pending
 * loads, track active UI interactions, forward values to LiveData, update a float state, choose a
 * scroll position and build home list items. The map branch shares state with the view model's
 * route renderer. It replaces the route and loops, rebuilds the marker and polyline of each
 * participant whose passing changed, and launches one animation job per participant.
 */
package app.dashboard

import nu.veldezo.event_core.R
import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.viewModelScope
import animation.FloatStateHolder
import callbacks.TrackingCallback
import channel.ChannelCallback
import channel.ChannelViewModel
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.SquareCap
import com.google.maps.android.SphericalUtil
import com.google.maps.android.ui.IconGenerator
import com.thecloseapp.close.channel.sdk.CloseChannelController
import databinding.ParticipantMarkerBinding
import events.EventsViewModel
import filter.FilterViewModel
import geo.positionAlongRoute
import home.HomeViewModel
import java.time.ZonedDateTime
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import model.EventsOverviewItem
import model.ProfilePromptItem
import model.RoutePosition
import model.RunningStatus
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.EventsFilter
import nu.veldezo.event_core.data.model.EventsOverview
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.TimingLoopType
import nu.veldezo.event_core.feature.explore.ExploreFragment
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment
import app.preferences.AppPreferences
import request.PendingRequest
import routemap.MarkerAnimation
import routemap.RouteRenderer
import service.RequestService
import theme.ThemeColors
import timber.log.Timber
import timeutil.currentTime
import timeutil.toEpochMillis
import tracking.MarkerAnimationTask
import tracking.TrackingData

/**
 * The type and receiver must match, because each branch casts the receiver unchecked; a mismatched
 * pair fails on the first emitted value. Any code outside 0 to 9 falls into the home-items branch.
 */
class ExploreCollector(val type: Int, val receiver: Any?) : FlowCollector<Any?> {

    // Completes the pending request with the loaded result, or with the failure
    suspend fun handleRequest(request: PendingRequest) {
        val deferred = request.deferred
        try {
            // Any Throwable, cancellation included, is caught and handed to the deferred, so the
            // awaiting side sees the failure and handleRequest itself returns normally.
            deferred.complete((receiver as RequestService).component.source.load())
        } catch (t: Throwable) {
            deferred.completeExceptionally(t)
        }
    }

    override suspend fun emit(value: Any?) {
         when (type) {
            // Shows the overlay-styled indicator while loading is true and hides it otherwise. The
            // style is set again before every show.
            0 -> run {
                val loading = value as Boolean
                val fragment = receiver as ExploreFragment
                if (loading) {
                    fragment.loadingIndicator.setStyle(R.style.Widget_Close_Progress_Overlay)
                    fragment.loadingIndicator.show()
                } else {
                    fragment.loadingIndicator.hide()
                }
            }
            1 -> run {

                // Either side of the pair may be null. Nothing happens unless the event has a
                // close channel.
                val (profile, event) = value as kotlin.Pair<Profile?, Event?>

                if (event?.closeChannel != null) {
                    val model = receiver as ChannelViewModel

                    val controller = CloseChannelController.getInstance(model.context)
                    val callback = ChannelCallback(model, event, 1)
                    val errorCallback = DashboardCallback(9)

                    // The user id is the profile id as text. When there is no profile it falls
                    // back to the stored unique_identifier preference, and that fallback can
                    // itself be null.
                    controller.registerUser(
                        (profile?.id?.toString()
                            ?: AppPreferences.shouldBackupPreferences.getString("unique_identifier", null)),
                        profile?.fullName(),
                        callback,
                        errorCallback
                    )
                }
            }
            // Same handling as branch 0, but for the timeline fragment's indicator.
            2 -> run {
                val loading = value as Boolean
                val fragment = receiver as TimelineFragment
                if (loading) {
                    fragment.loadingIndicator.setStyle(R.style.Widget_Close_Progress_Overlay)
                    fragment.loadingIndicator.show()
                } else {
                    fragment.loadingIndicator.hide()
                }
            }
            3 -> run {
                handleRequest(value as PendingRequest)
            }
            4 -> run {
                val interaction = value as Interaction
                val interactions = receiver as SnapshotStateList<Interaction>
                // The list holds only interactions still in progress, because each end event
                // removes the start event it refers to. A hover exit removes its enter, and both
                // release and cancel remove their press. Other interaction kinds are ignored.
                when (interaction) {
                    is HoverInteraction.Enter -> interactions.add(interaction)
                    is HoverInteraction.Exit -> interactions.remove(interaction.enter)
                    is FocusInteraction.Focus -> interactions.add(interaction)
                    is FocusInteraction.Unfocus -> interactions.remove(interaction.focus)
                    is PressInteraction.Press -> interactions.add(interaction)
                    is PressInteraction.Release -> interactions.remove(interaction.press)
                    is PressInteraction.Cancel -> interactions.remove(interaction.press)
                }
            }
            // Passes each value through unchanged to the LiveData builder's scope.
            5 -> run {
                (receiver as LiveDataScope<Any?>).emit(value)
            }
            6 -> run {
                val trackingData = value as TrackingData
                val fragment: TrackingMapFragment = receiver as TrackingMapFragment
                val map = fragment.googleMap
                val viewModel = fragment.viewModel
                val context: Context = fragment.requireContext()

                val passings = trackingData.passings
                val view = viewModel.routeRenderer
                // An empty passings list clears the renderer. A non-empty list is drawn only when
                // the route and timing loops are also non-empty; otherwise nothing changes and
                // lastPassings keeps its old contents.
                if (passings.isEmpty()) {
                    view.clear()
                } else {
                    val route = trackingData.route
                    if (route.isNotEmpty()) {
                        val timingLoops = trackingData.timingLoops
                        if (timingLoops.isNotEmpty()) {
                            // The route and loops are replaced wholesale on each emission, so the
                            // indices computed below refer to this emission's route.
                            view.googleMap = map

                            view.route.clear()
                            view.route.addAll(route)

                            view.timingLoops.clear()
                            view.timingLoops.addAll(timingLoops)

                            view.listener = TrackingCallback(28, viewModel)

                            // Only passings that differ from the one stored for the same
                            // participant id are redrawn, so unchanged participants keep their
                            // running animation.
                            for (passing in passings) {
                                val old = viewModel.lastPassings[passing.participant.id]
                                if (old != passing) {
                                    // if the passing changed, cancel the polling task
                                    val pollingJob = viewModel.pollingJob
                                    if (pollingJob != null) {
                                        pollingJob.cancel(null)
                                        viewModel.pollingJob = null
                                        Timber.d("POLLING: CANCELLED")
                                    }

                                    // Update position marker
                                    val participant = passing.participant
                                    val animationJobs = view.animationJobs
                                    val id = participant.id

                                    // Each participant has at most one animation job. The old one
                                    // is cancelled and dropped before a new one is launched at the
                                    // end of this block.
                                    val previousJob = animationJobs[id]
                                    previousJob?.cancel(null)
                                    if (previousJob != null) {
                                        animationJobs.remove(id)
                                    }

                                    // Estimate our movement
                                    val maxIndex = view.timingLoops.lastOrNull()?.routeIndex ?: view.route.lastIndex
                                    val timingLoop = passing.timingLoop
                                    val speed = passing.speed
                                    // Calculate the distance in real-time that has passed since the last passing
                                    val distance =
                                        if (timingLoop.type == TimingLoopType.FINISH) RoutePosition(0f, view.route.lastIndex)
                                        else {
                                            // After the finish loop the marker sits at the route's
                                            // end with fraction 0. Otherwise, the time elapsed
                                            // since the passing, minus any reported delay and
                                            // floored at zero, is turned into a distance using the
                                            // passing's speed. For example, 30000 ms elapsed with
                                            // a 5000 ms delay and speed 4 gives 25 × 4 = 100. That
                                            // distance is then walked along the route from the
                                            // loop's index, or from 0 when the index is unknown.
                                            val passingDiff =
                                                currentTime().toEpochMillis() - passing.time.toEpochMillis()
                                            val distance = max(0L, passingDiff - (passing.delay?.toMillis() ?: 0L)) / 1000.0 * speed

                                            positionAlongRoute(distance, timingLoop.routeIndex ?: 0, view.route)
                                        }

                                    val virtualIndex = min(distance.index, maxIndex)
                                    val overrideTiming = RouteRenderer.nextTimingLoop(view.timingLoops, passing)

                                    // The estimate is clamped to maxIndex, then cut back to the
                                    // next timing loop when that loop waits for its own passing.
                                    // For example, an estimate of 42 with the next loop at 30 and
                                    // waitForPassing set gives lastIndex 30. Without
                                    // waitForPassing, or with no next loop (minIndex
                                    // Int.MAX_VALUE), lastIndex stays 42.
                                    val minIndex = overrideTiming?.routeIndex ?: Int.MAX_VALUE
                                    // The marker waits at the next timing loop instead of running past it
                                    val stopped = virtualIndex > minIndex && overrideTiming != null && overrideTiming.waitForPassing
                                    val lastIndex = if (stopped) minIndex else virtualIndex

                                    // The animated segment runs from lastIndex to the following
                                    // point and never goes past maxIndex, so at the end both
                                    // points can be the same.
                                    val nextIndex = min(lastIndex + 1, maxIndex)
                                    val firstMarker = view.route[lastIndex]
                                    val secondMarker = view.route[nextIndex]

                                    // The segment length from SphericalUtil, in meters, divided by
                                    // speed and multiplied by 1000. It is passed to the animation
                                    // together with the start time.
                                    val metersPerSecond = SphericalUtil.computeDistanceBetween(firstMarker, secondMarker) / speed * 1000.0

                                    val markerPool = view.markers
                                    // A replacement marker keeps the z-index of the one it
                                    // replaces. A new participant starts at 700, above the
                                    // polylines drawn at 500.
                                    val zIndex = markerPool[id]?.zIndex ?: 700f

                                    // No marker or polyline is created while the renderer has no
                                    // map. In that case the old ones are still removed from the
                                    // map below, but their pool entries stay.
                                    val marker = view.googleMap?.let { googleMap ->
                                        // Add marker position for the runner
                                        val options = MarkerOptions()
                                            .anchor(0.5f, 0.5f)
                                            .position(firstMarker)
                                            .zIndex(zIndex)

                                        // The icon is a bitmap rendered from the inflated
                                        // participant layout, with the generator's default
                                        // background removed.
                                        val iconGenerator = IconGenerator(context)
                                        iconGenerator.setBackground(null)
                                        val binding = ParticipantMarkerBinding.inflate(LayoutInflater.from(context))
                                        binding.label.text = participant.markerLabel()
                                        binding.label.backgroundTintList = ThemeColors.primaryColorStateList()

                                        // Only running participants get a tinted icon, based on
                                        // whole minutes since their last passing. For example, 900
                                        // s gives 15 and keeps the status color, 3599 s gives 59
                                        // and the warning color, and 3600 s gives 60 and the
                                        // danger color.
                                        if (participant.status() is RunningStatus) {
                                            val minutes = participant.lastPassingGap().seconds / 60
                                            val color = context.getColor(
                                                when {
                                                    minutes <= 15L -> participant.status().colorRes
                                                    minutes < 60L -> R.color.warning
                                                    else -> R.color.danger
                                                }
                                            )
                                            binding.icon.imageTintList = ColorStateList.valueOf(color)
                                        }
                                        iconGenerator.setContentView(binding.root)
                                        options.icon(BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon()))
                                        googleMap.addMarker(options)
                                    }

                                    marker?.tag = participant

                                    // The new marker is added before the old one is removed, and
                                    // the pool then points at the new one.
                                    markerPool[id]?.remove()

                                    marker?.let { markerPool[id] = it }

                                    val polylines = view.polylines
                                    // Polyline visibility carries over from the participant's
                                    // previous polyline, so a first polyline starts hidden.
                                    val visible = polylines[id]?.isVisible ?: false

                                    val polyline = view.googleMap?.addPolyline(
                                        PolylineOptions()
                                            .add(firstMarker, secondMarker)
                                            .zIndex(500f)
                                            .color(ColorUtils.setAlphaComponent(ThemeColors.primaryColor(), 100))
                                            .startCap(SquareCap())
                                            .endCap(SquareCap())
                                            .width(50f)
                                            .visible(visible)
                                    )

                                    polyline?.tag = participant

                                    polylines[id]?.remove()

                                    polyline?.let { polylines[id] = it }

                                    val startTime = currentTime().toEpochMillis()
                                    val animation = MarkerAnimation(
                                        marker, polyline, passing, virtualIndex, nextIndex, distance.fraction,
                                        overrideTiming, firstMarker, secondMarker, startTime, metersPerSecond, stopped
                                    )
                                    // The job runs in the view model's scope, so it outlives this
                                    // emission until the next changed passing for the same
                                    // participant cancels it.
                                    animationJobs[id] = viewModel.viewModelScope.launch(block = MarkerAnimationTask(viewModel, animation))
                                }
                            }

                            // lastPassings is rebuilt from this emission only. Participants
                            // missing from it are forgotten and will be redrawn when they
                            // reappear.
                            viewModel.lastPassings.clear()
                            for (passing in passings) {
                                viewModel.lastPassings[passing.participant.id] = passing
                            }
                        }
                    }
                }

                // Runs after every emission of this branch, including empty or skipped ones, so
                // focus follows the selected participant.
                fragment.viewModel.focusOn(fragment.viewModel.selectedParticipantId.value)
            }
            7 -> run {
                // The list's contents are not used; any emitted list resets the selection to null.
                value as List<*>
                (receiver as FilterViewModel).selection.update { _ ->
                    null
                }
            }
            8 -> run {
                val holder = receiver as FloatStateHolder
                // Any Number is accepted and narrowed to Float.
                holder.state.setValue((value as Number).toFloat())
            }
            9 -> run {
                val events = value as List<Event>
                val viewModel = receiver as EventsViewModel

                // The search stops once a scroll target is found: scrolledToCurrent then stays
                // true and later lists are ignored. It runs only while a next page link exists and
                // the ALL filter is active.
                if (!viewModel.scrolledToCurrent) {
                    if (viewModel.pagination?.links?.next != null && viewModel.mode.value == EventsFilter.ALL) {
                        val now = ZonedDateTime.now()
                        // An event starting on today's date in the device zone wins. The return
                        // leaves emit itself, because run is inline.
                        val index = events.indexOfFirst { it.startDate?.withZoneSameInstant(now.zone)?.toLocalDate() == now.toLocalDate() }
                        if (index != -1) {
                            Timber.d("Found the event on the current date")
                            viewModel.scrolledToCurrent = true
                            viewModel.scrollPosition.value = index
                            return
                        }

                        // Otherwise, if the list has events both before and after now, it scrolls
                        // to the first earlier one. If neither rule matches, the next page is
                        // requested and the search runs again on the next emitted list.
                        val beforeIndex = events.indexOfFirst { it.startDate!! < now }
                        val afterIndex = events.indexOfFirst { it.startDate!! > now }
                        if (beforeIndex != -1 && afterIndex != -1) {
                            Timber.d("Found events before and after current date")
                            viewModel.scrolledToCurrent = true
                            viewModel.scrollPosition.value = beforeIndex
                            return
                        }

                        viewModel.loadNextPage()
                    }
                }
            }
            else -> run {
                val (overview, profile) = value as kotlin.Pair<EventsOverview?, Profile?>

                // The profile prompt is added only for an unverified profile whose settings exist
                // and say the prompt was not dismissed. Null settings mean no prompt.
                val extraItems = if (profile != null && !profile.isVerified && profile.settings?.verificationDismissed == false) {
                    listOf(ProfilePromptItem)
                } else {
                    emptyList()
                }

                val items = (receiver as HomeViewModel).items
                // The overview item always comes first. With no overview, the list holds only the
                // prompt or is empty.
                items.value = if (overview != null) listOf(EventsOverviewItem(overview)) + extraItems else extraItems
            }
        }
    }
}
