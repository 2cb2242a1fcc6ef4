/*
 * Holds the state behind one event screen. It resolves which event id to use, keeps the timeline,
 * participant and settings streams, and records opened events in shared preferences. Most state
 * comes as a mutable holder plus a second public name for it. The extension functions
 * refreshEventCoroutine, mergeTimeline and checkEvent write back into pagination, mutableTimeline
 * and mutableSingleEvent.
 */
package app.event2

import android.support.v4.media.session.b_2
import androidx.core.content.edit
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.p0_2
import analytics.AnalyticsEvent
import app.base.BaseViewModel
import app.bridge.EventConfigBridge
import nu.veldezo.event_core.util.AppColors
import app.dashboard.DispatchFunction
import app.eventfilter.LiveDataObserver
import app.events.SingleLiveEvent
import app.mapping.PairMapper
import app.participants.DelegatingLambda
import app.preferences.UnitSettings
import app.repository.EventRepository
import app.repository.NotificationsRepository
import app.repository.ParticipantRepository
import app.repository.ProfileRepository
import app.repository.SettingsRepository
import app.repository.TimelineRepository
import analytics.AnalyticsSpeedParams
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import nu.veldezo.event_core.data.model.Timeline
import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.shared.data.model.Pagination
import settings.RoleSelectionTracker

class EventViewModel(
    handle: SavedStateHandle,
    val eventConfigBridge: EventConfigBridge,
    val eventRepository: EventRepository,
    val timelineRepository: TimelineRepository,
    val participantsRepository: ParticipantRepository,
    val notificationsRepository: NotificationsRepository,
    val profileRepository: ProfileRepository,
    val settingsRepository: SettingsRepository,
    val roleSelectionTracker: RoleSelectionTracker,
) : BaseViewModel() {
    // Falls back to the stored event id when no argument (or -1) is given.
    val eventId: Long =
        (
            if (handle.contains("event_id")) {
                // A key that is present with a null value throws instead of falling back. For
                // example, an argument of 42 is used as is, while an argument of -1 or a missing
                // key reads the stored id, and -1 stays when nothing is stored.
                handle.get<Long>("event_id")
                    ?: throw IllegalArgumentException("Argument \"event_id\" of type long does not support null values")
            } else {
                -1L
            }
        ).takeIf { it != -1L }
            ?: UnitSettings.savedEventId()
            ?: -1L

    /**
     * Starts as isMultiEvent(), so it is true when the is_single_event preference is false or
     * unset. checkEvent writes the same expression again once its fetch yields a result.
     */
    val mutableSingleEvent = MutableLiveData(isMultiEvent())
    /**
     * This is the same object as mutableSingleEvent, not a read-only view, so holders of
     * singleEvent can also set it.
     */
    val singleEvent = mutableSingleEvent

    val mutableEventUpdates = SingleLiveEvent<Any?>(1)
    val eventUpdates = mutableEventUpdates

    val mutableTimelineClicks = SingleLiveEvent<Any?>(1)
    val timelineClicks = mutableTimelineClicks

    /**
     * Only saveOpenedEvent sets this to true, and nothing here resets it to false.
     */
    val mutableEventOpened = MutableStateFlow(false)
    val eventOpened = mutableEventOpened.asStateFlow()

    /**
     * Read once when the view model is built, defaulting to true when event_race_updates was never
     * stored.
     */
    val mutableRaceUpdatesEnabled = MutableStateFlow(UnitSettings.defaultPreferences.getBoolean("event_race_updates", true))
    val raceUpdatesEnabled = mutableRaceUpdatesEnabled.asLiveData()

    val mutableLoading = MutableStateFlow(false)
    val loadingFlow = mutableLoading.asStateFlow()

    /**
     * Initializers and init blocks run in textual order, so selectEvent runs after the fields
     * above and before the timeline source is attached below.
     */
    init {
        eventRepository.selectEvent(AppColors.currentEventId())
    }

    /**
     * This holder has two writers: the repository's timeline source feeds it, and mergeTimeline
     * sets it directly with appended items.
     */
    val mutableTimeline = MediatorLiveData<Timeline>().apply {
        addSource(timelineRepository.observeTimeline(), LiveDataObserver(DispatchFunction(this@EventViewModel, 10, this), 21))
    }
    val timeline = mutableTimeline

    val timelineLive =
        p0_2.o(b_2.i(timeline, raceUpdatesEnabled), PairMapper(17))

    val timelineItems = p0_2.u(timeline, DelegatingLambda(5, this))

    val participants =
        p0_2.o(b_2.i(participantsRepository.observeFollowedParticipants(), profileRepository.observeProfile()), PairMapper(18))

    val timelineWithParticipants =
        p0_2.o(b_2.i(timeline, participants), PairMapper(19))

    /**
     * Stays null until a timeline load in refreshEventCoroutine or a refresh in mergeTimeline
     * returns a result; a null result leaves the old value in place.
     */
    var pagination: Pagination? = null

    // Whether this event is part of the multi-event configuration
    fun isMultiEvent(): Boolean = !UnitSettings.defaultPreferences.getBoolean("is_single_event", false)

    // Adds this event to the stored list of opened events.
    fun saveOpenedEvent() {
        val openedEvents = UnitSettings.getOpenedEvents(UnitSettings.defaultPreferences)
        UnitSettings.defaultPreferences.edit {
            // The stored list is read before the edit block. The preference is then replaced as a
            // whole by the old entries plus the new one, joined with commas.
            putString("opened_events", (openedEvents + com.google.common.reflect.e_2.u(eventId)).joinToString(","))
        }
        // Set to true once the event is recorded.
        mutableEventOpened.value = true
    }

    fun trackTimelineClick(type: String, id: Long) {
        // The id is sent as its decimal string, so 57 becomes "57".
        roleSelectionTracker.analytics.log(AnalyticsEvent("timeline_click_event_update", AnalyticsSpeedParams(mapOf("type" to type, "id" to id.toString()))))
    }

    /** Whether the timeline holds updates about participants (started or finished). */
    fun hasParticipantUpdates(updates: List<ListUpdate>): Boolean =
        updates.any { it is ListUpdate.ParticipantStarted || it is ListUpdate.ParticipantFinished }
}
