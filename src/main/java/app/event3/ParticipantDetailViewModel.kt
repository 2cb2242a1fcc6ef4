/*
 * Backs the participant detail map. It takes optional race and participant ids from the navigation
 * arguments, turns race, participant and point-of-interest selections into LiveData and flow
 * chains, and keeps marker emphasis in MarkerManager in line with the chosen participant. Kotlin
 * runs property initializers and the two init blocks in textual order, so the first init sets the
 * ids before anything reads them, and the second runs after every chain above it exists.
 * selectRace writes the race id to preferences and to raceSelection, which feeds most chains;
 * selectParticipant updates the markers first, then the participant selection.
 */
package app.event3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.common.EventRouter
import app.event3.LiveTrackingMapper as ParticipantDetailMapper
import app.event3.RaceReplayMapper as ParticipantDetailStateMapper
import app.config.EventConfig
import app.live.MediatorSetter
import app.eventfilter.FunctionObserver as ObserverAdapter
import app.map.MarkerManager
import app.mapping.ValueMapper
import app.prefs.Preferences
import app.repository.LivePassingRepository
import app.repository.ParticipantRepository as ParticipantsRepository
import app.repository.ProfileRepository
import app.repository.RaceRepository
import app.repository.WeatherRepository
import app.util.LiveEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Poi
import nu.veldezo.event_core.data.model.Race
import app.analytics.AnalyticsHelper

class ParticipantDetailViewModel(
    handle: SavedStateHandle,
    val profileRepository: ProfileRepository,
    val participantsRepository: ParticipantsRepository,
    val raceRepository: RaceRepository,
    val livePassingRepository: LivePassingRepository,
    val weatherRepository: WeatherRepository,
    val mapManager: MarkerManager,
    val eventRouter: EventRouter
) : BaseViewModel() {

    var collectJob: Job? = null
    var updateJob: Job? = null

    val raceId: Long?
    val participantId: Long?

    init {
        // Navigation arguments, -1 stands for "not given"
        val participantIdArg: Long = if (handle.contains("participantId")) {
            handle.get<Long>("participantId")
                ?: throw IllegalArgumentException("Argument \"participantId\" of type long does not support null values")
        } else {
            -1L
        }
        val raceIdArg: Long = if (handle.contains("raceId")) {
            handle.get<Long>("raceId")
                ?: throw IllegalArgumentException("Argument \"raceId\" of type long does not support null values")
        } else {
            -1L
        }
        // isFromTile is only checked for null and is not kept.
        if (handle.contains("isFromTile") && handle.get<Boolean>("isFromTile") == null) {
            throw IllegalArgumentException("Argument \"isFromTile\" of type boolean does not support null values")
        }
        raceId = if (raceIdArg == -1L) null else raceIdArg
        participantId = if (participantIdArg == -1L) null else participantIdArg
    }

    val scope = viewModelScope

    /**
     * Taken once, when the view model is created.
     */
    val startTime = System.currentTimeMillis()

    val introShownLiveData = MutableLiveData(false)
    val introShown = androidx.camera.core.c.f(introShownLiveData)

    val mapEvents = LiveEvent<Boolean>(1)
    val mapEventStream = mapEvents

    val selectedParticipantId = MutableLiveData<Long?>()
    val selectedParticipantIdDistinct = selectedParticipantId.distinctUntilChanged()
    val participantMediator = MediatorLiveData<Any?>().apply {
        addSource(selectedParticipantId, ObserverAdapter(MediatorSetter(this, 7), 23))
    }

    val raceSelection = MutableLiveData<Long?>()

    val raceSelectionDistinct = raceSelection.switchMap(ParticipantDetailMapper(this, 4)).distinctUntilChanged()

    val raceSelectionMapped = raceSelectionDistinct.map(ParticipantDetailStateMapper(4))

    val visitedIds = ArrayList<Long>()

    val selectedPoi = MutableLiveData<Poi?>()

    val showPanel = MutableLiveData(true)
    val panelState = android.support.v4.media.session.b_2.k(
        showPanel,
        android.support.v4.media.session.b_2.i(
            raceSelection.switchMap(ParticipantDetailMapper(this, 5)),
            raceSelectionDistinct.map(ParticipantDetailStateMapper(5))
        ).map(ParticipantDetailStateMapper(6)),
        selectedPoi
    ).map(ValueMapper(29)).distinctUntilChanged()

    private val raceInfo =
        raceSelection.distinctUntilChanged().switchMap(ParticipantDetailMapper(this, 0)).distinctUntilChanged()

    val debouncedRaceInfo =
        androidx.camera.core.c.k(raceInfo.map(ParticipantDetailStateMapper(0)), viewModelScope, 1000L)

    val raceFlow = raceRepository.races().distinctUntilChanged()

    val pendingMarkers = LinkedHashMap<Any?, Any?>()

    val raceMapFlow = androidx.camera.core.c.k(
        android.support.v4.media.session.b_2.i(
            raceSelectionDistinct,
            raceSelection.switchMap(ParticipantDetailMapper(this, 1))
        ).map(ParticipantDetailStateMapper(2)),
        viewModelScope,
        300L
    ).asFlow()

    val profileForRace = android.support.v4.media.session.b_2.i(profileRepository.profile, raceSelectionDistinct)
        .map(ParticipantDetailMapper(this, 2))

    /**
     * Like any transformation, positionState and participantMediator only receive selection
     * changes while something observes them.
     */
    val positionState = participantMediator.map(ParticipantDetailStateMapper(3))

    val raceMapped = android.support.v4.media.session.b_2.i(raceInfo, raceMapFlow.asLiveData())
        .map(ParticipantDetailMapper(this, 3))

    val elapsed = MutableStateFlow<Any?>(null)

    /**
     * A read-only view of elapsed, so only this class can set it; currentWeather returns this same
     * object.
     */
    val timingState = elapsed.asStateFlow()

    /**
     * Properties declared after this block, such as routeRenderer and refreshJob, are still unset
     * while it runs, so code called from here must not rely on them.
     */
    init {
        viewModelScope.launch(block = ParticipantDetailCollector(this, null))
        viewModelScope.launch(block = ParticipantDetailUpdater(this, null))

        // The tracking intro is shown once per event; the ids of events that showed it are stored joined by ';'
        val shown = Preferences.defaultPreferences.getString("tracking_intro_shown", null)
        // Worked example: a stored "12;34" with event id 56 gives [12, 34], 56 is appended,
        // "12;34;56" is written and introShown turns true. If 56 were already listed, nothing is
        // written and the flag stays false. Empty or missing text gives an empty list, and
        // non-numeric parts become -1.
        val shownEventIds: List<Long> = if (shown != null && shown.length != 0) {
            shown.split(";").map { it.toLongOrNull() ?: -1L }
        } else {
            emptyList()
        }
        val eventIds = shownEventIds.toMutableList()
        if (!eventIds.contains(EventConfig.eventId())) {
            eventIds.add(EventConfig.eventId())
            val editor = Preferences.defaultPreferences.edit()
            androidx.camera.core.c.F(editor, Pair("tracking_intro_shown", eventIds.joinToString(";")))
            editor.apply()
            introShownLiveData.value = true
        }

        raceId?.let { selectRace(it) }

        participantId?.let { selectParticipant(it) }
    }

    fun selectPoi(poi: Poi?) {
        selectedPoi.value = poi
    }

    fun selectRace(id: Long) {
        // Negative ids are ignored, so -1 changes neither the stored last_viewed_race nor the
        // selection; 0 is accepted.
        if (id > -1L) {
            val editor = Preferences.defaultPreferences.edit()
            androidx.camera.core.c.F(editor, Pair("last_viewed_race", id))
            editor.apply()
            raceSelection.value = id
        }
    }

    fun selectParticipant(id: Long?) {
        // -1 maps to null, and every other id passes through unchanged.
        val markerId = if (id == null || id != -1L) id else null
        val manager = mapManager
        // Put the previously selected marker back and bring the new one to the front
        val previousMarker = manager.selectedId
        if (previousMarker != null) {
            // 700 is the z-index a marker gets back once it is no longer selected; ids missing
            // from the maps are skipped.
            manager.markers[previousMarker]?.zIndex = 700.0f
        }
        val previousOverlay = manager.selectedId
        if (previousOverlay != null) {
            manager.overlays[previousOverlay]?.a(false)
        }
        if (markerId != null) {
            // Float.MAX_VALUE puts the chosen marker above all others, since Google Maps draws a
            // higher z-index on top.
            manager.markers[markerId]?.zIndex = Float.MAX_VALUE
        }
        if (markerId != null) {
            manager.overlays[markerId]?.a(true)
        }
        manager.selectedId = markerId
        // The raw id is compared here, so -1 against a current null still writes null. The value
        // read here comes from a distinctUntilChanged chain and is only current while that chain
        // is observed.
        if (id != selectedParticipantIdDistinct.value) {
            selectedParticipantId.value = if (id != null && id == -1L) null else id
        }
    }

    /** The running session-timeout loop (see [SessionTimeoutLoop]); at most one at a time. */
    var refreshJob: Job? = null
    val profileRepo get() = profileRepository
    val viewModelSupport get() = viewModelScope
    val _mapEvents get() = mapEvents

    // What the live map (TrackingMapFragment) reads.
    val analytics get() = AnalyticsHelper(eventRouter.tracker)
    val mapState get() = panelState
    val participants get() = raceMapped
    val selectedParticipants get() = selectedParticipantIdDistinct
    @Suppress("UNCHECKED_CAST")
    val pointsOfInterest = raceSelection.switchMap(ParticipantDetailMapper(this, 5)) as LiveData<List<Poi>>
    /**
     * A null race gives an empty route list.
     */
    val routes: LiveData<List<String>> = raceSelectionDistinct.map { (it as Race?)?.routes.orEmpty() }
    val cameraTarget get() = mapEventStream
    /** The session timer ([SessionTimeoutLoop]) while it runs. */
    val refreshTimer: Job get() = refreshJob ?: Job()
    val loadedParticipants get() = pendingMarkers
    val currentWeather get() = timingState

    // The live map's moving participants (drawn by ExploreCollector case 6).
    val routeRenderer = routemap.RouteRenderer()
    /** Each participant's passing the markers were last drawn from. */
    val lastPassings = HashMap<Long, nu.veldezo.event_core.data.model.LivePassing>()
    /** The live passings poll started while a marker waits at a timing loop; a new passing cancels it. */
    var pollingJob: Job? = null

    /** Moves the camera to the participant's moving marker; null or a participant without one leaves it. */
    fun focusOn(participantId: Long?) {
        val marker = routeRenderer.markers[participantId ?: return] ?: return
        // newLatLng moves only the center and keeps the current zoom; nothing happens while
        // googleMap is null.
        routeRenderer.googleMap?.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLng(marker.position))
    }
}
