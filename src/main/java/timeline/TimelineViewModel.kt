package timeline

import android.support.v4.media.session.b_2
import androidx.core.content.edit
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsSender
import app.events.SingleLiveEvent
import app.notifications.UnreadBadge
import app.preferences.UnitSettings
import app.repository.EventFetchContinuation
import app.repository.EventRepository
import app.repository.ParticipantRepository
import app.repository.ProfileRepository
import app.repository.RaceRepository
import app.repository.TimelineLoadCoroutine
import app.repository.TimelineRepository
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.Timeline
import nu.veldezo.event_core.data.model.TimelineHeaderComponent
import nu.veldezo.event_core.util.AppColors
import org.koin.java.KoinJavaComponent

/** The event's timeline. Created by the DI graph (SwitchingProvider). */
class TimelineViewModel(
    val profileRepository: ProfileRepository,
    val participantRepository: ParticipantRepository,
    val raceRepository: RaceRepository,
    val eventRepository: EventRepository,
    val timelineRepository: TimelineRepository,
) : ViewModel() {

    /** The screen's analytics, sent through the app's analytics sender. */
    class Analytics(val tracker: AnalyticsSender)

    /** A destination the event home opens, with its arguments. */
    data class Navigation(val destination: Int, val arguments: android.os.Bundle? = null, val url: String? = null)

    val analytics by lazy { Analytics(KoinJavaComponent.get(AnalyticsSender::class.java)) }

    /** The event this timeline belongs to: the app's current event. */
    val eventId: Long get() = AppColors.currentEventId()

    val event: LiveData<Event?> = eventRepository.selectedEventId.map { it ?: AppColors.currentEventId() }
        .asLiveData().switchMap { eventRepository.observeEvent(it) }

    /** The timeline as loaded; a selfie removed on its screen is taken out of it until the next load. */
    val _timeline = MediatorLiveData<Timeline>().apply {
        addSource(timelineRepository.observeTimeline()) { value = it?.timeline ?: Timeline() }
    }
    val timeline: LiveData<Timeline> = _timeline

    val headerItems: LiveData<List<TimelineHeaderComponent>> = timeline.map { it.header }

    private val profile: LiveData<Profile> = profileRepository.observeProfile()

    /**
     * The timeline's updates, after a chat entry while the event has a chat channel and a share
     * entry while the user's profile has a participant (its result is shared).
     */
    val timelineItems: LiveData<List<Any>> = MediatorLiveData<List<Any>>().apply {
        fun update() {
            val chat = if (event.value?.closeChannel != null) listOf<Any>(TimelineEventsAdapter.ChatEntry) else emptyList()
            val share = if (profile.value?.participant != null) listOf<Any>(TimelineEventsAdapter.ShareEntry) else emptyList()
            value = chat + share + timeline.value?.items.orEmpty()
        }
        addSource(timeline) { update() }
        addSource(event) { update() }
        addSource(profile) { update() }
    }

    val participantsLive: LiveData<List<Participant>> = participantRepository.observeFollowedParticipants()

    /** The profile card (or the no-profile row), then the followed participants. */
    val tiles: LiveData<List<Any>> = MediatorLiveData<List<Any>>().apply {
        fun update() {
            value = listOf<Any>(profile.value ?: "no_profile") + participantsLive.value.orEmpty()
        }
        addSource(profile) { update() }
        addSource(participantsLive) { update() }
    }

    val isRefreshing = MutableLiveData(false)

    /** The event can be switched only when the app is not set up for a single event. */
    val showEventSwitch: LiveData<Boolean> = MutableLiveData(!UnitSettings.defaultPreferences.getBoolean("is_single_event", false))

    val showNewMessagesBadge: LiveData<Boolean> = UnreadBadge.count.map { it > 0 }.asLiveData()

    /** The banner shows while the event has an image. */
    val showBanner: LiveData<Boolean> = event.map { it?.imageUrl != null }

    val showWelcome = MutableLiveData<Unit>()

    val navigation = SingleLiveEvent<Navigation>(0)

    private var onboardingPart: Any? = null

    /** The last part handed in: a new view's observer gets it again, and a part already shown is not shown twice. */
    private var lastOnboardingPart: Any? = null

    fun refresh() {
        viewModelScope.launch {
            isRefreshing.value = true
            try {
                loadEventTimeline()
            } finally {
                isRefreshing.value = false
            }
        }
    }

    /** Fetches the current event again and selects it. */
    suspend fun reloadEvent() {
        val id = eventId
        b_2.s(b_2.h(EventFetchContinuation(eventRepository, id, null)))
        eventRepository.selectEvent(id)
    }

    suspend fun loadEventTimeline() {
        b_2.s(b_2.h(TimelineLoadCoroutine(timelineRepository, null)))
    }

    /** Reloads the timeline whenever another event becomes the current one. */
    suspend fun collectEventUpdates() {
        eventstate.currentEvent.filterNotNull().map { it.id }.distinctUntilChanged().collect {
            if (it != eventId) return@collect
            loadEventTimeline()
        }
    }

    fun onOnboardingPartChanged(part: Any?) {
        if (part == lastOnboardingPart) return
        lastOnboardingPart = part
        onboardingPart = part
    }

    /** Shows the pending onboarding part, or finishes the startup flow when none is pending. */
    @Suppress("UNCHECKED_CAST")
    fun <P> runStartupFlow(onFinished: () -> Unit, showOnboardingPart: (P) -> Unit) {
        val part = onboardingPart
        if (part != null) {
            onboardingPart = null
            showOnboardingPart(part as P)
        } else {
            onFinished()
        }
    }

    fun onStartupFlowFinished() {
        isRefreshing.value = false
    }

    fun onTileClicked(participant: Participant) {
        navigation.value = Navigation(R.id.action_global_participantDetailBottomSheetFragment, bundleOf("participantId" to participant.id))
    }

    fun onProfileClicked() {
        navigation.value = Navigation(R.id.profileFragment)
    }

    fun onSettingsClicked() {
        navigation.value = Navigation(R.id.settingsFragment)
    }

    /** A header button opens its action's address. */
    fun onHeaderItemClicked(item: TimelineHeaderComponent) {
        if (item is TimelineHeaderComponent.Button && item.action != null) {
            navigation.value = Navigation(0, url = item.action)
        }
    }

    /** A featured update opens its address; a participant update opens the participant; a selfie its actions. */
    fun onEventClicked(item: Any?) {
        when (item) {
            is ListUpdate.Featured -> item.url?.let { navigation.value = Navigation(0, url = it) }
            is ListUpdate.ParticipantStarted -> onTileClicked(item.participant)
            is ListUpdate.ParticipantFinished -> onTileClicked(item.participant)
            is ListUpdate.Selfie -> navigation.value = Navigation(R.id.selfieActionBottomSheetFragment, bundleOf("selfieId" to item.id))
        }
    }

    /** Links [participant] to the user's profile. */
    fun onAttachClicked(participant: Participant) {
        viewModelScope.launch {
            profileRepository.getProfile()?.let { profileRepository.saveProfile(it.copy(participant = participant), true) }
        }
    }

    /** Unlinks the participant from the user's profile. */
    fun onDetachClicked() {
        viewModelScope.launch {
            profileRepository.getProfile()?.let { profileRepository.saveProfile(it.copy(participant = null), false) }
        }
    }

    /** Joining the event goes through the profile setup. */
    fun onJoinClicked() {
        navigation.value = Navigation(R.id.onboarding_second)
    }

    /** Stops following [participant]. */
    fun onLeaveClicked(participant: Participant) {
        viewModelScope.launch {
            participantRepository.updateParticipant(participant.copy(followed = false))
        }
    }

    /** Adds this event to the stored list of opened events. */
    fun saveAlreadyOpenedEvent() {
        val opened = UnitSettings.getOpenedEvents(UnitSettings.defaultPreferences)
        if (eventId !in opened) {
            UnitSettings.defaultPreferences.edit { putString("opened_events", (opened + eventId).joinToString(",")) }
        }
    }

    fun onShareClicked() {
        navigation.value = Navigation(R.id.shareResultFragment)
    }

    /** The timeline shows once an event is chosen; the empty state while it has no items. */
    val timelineVisible: LiveData<Boolean> = event.map { it != null }
    val showingEmptyState: LiveData<Boolean> = timelineItems.map { it.isEmpty() }

    /** Whether the headset's button asks for spoken updates (a setting, off by default). */
    val hardwareVoiceControlEnabled = kotlinx.coroutines.flow.MutableStateFlow(
        UnitSettings.defaultPreferences.getBoolean("hardware_voice_control", false)
    )
}
