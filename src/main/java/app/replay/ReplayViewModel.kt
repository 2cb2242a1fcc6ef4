package app.replay

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.repository.ParticipantRepository
import app.repository.PassingRepository
import app.repository.RaceRepository
import app.utils.delay.DelayPolicy
import app.utils.timing.TimeSource
import com.google.android.gms.maps.model.LatLng
import app.routes.RouteRenderer
import com.google.maps.android.SphericalUtil
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import markers.PassingUpdate
import nu.veldezo.event_core.data.model.LivePassing
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.ReplayPassing
import nu.veldezo.event_core.feature.plus.compare.replay.RaceReplayLineGraphOptions

/**
 * The race replay: the passings of the race's compared participants (the own one, [participantId], and
 * those followed in the race) played back on a clock from the race start, at 1× to 256×. Created by
 * the DI graph (SwitchingProvider); the arguments of the replay graph name the race ("raceId") and
 * the own participant ("participantId").
 */
class ReplayViewModel(
    val savedStateHandle: SavedStateHandle,
    val participantRepository: ParticipantRepository,
    val passingRepository: PassingRepository,
    val raceRepository: RaceRepository,
    val delayPolicy: DelayPolicy,
    val timeSource: TimeSource,
) : ViewModel() {
    val participantId: Long? = savedStateHandle.get<Long>("participantId")?.takeIf { it > 0 }
    private val raceId: Long? = savedStateHandle.get<Long>("raceId")?.takeIf { it > 0 }

    private val race = MutableStateFlow<Race?>(null)
    private val passings = MutableStateFlow<Map<Long, List<ReplayPassing>>>(emptyMap())
    private val elapsed = MutableStateFlow(Duration.ZERO)
    private val speed = MutableStateFlow(1)
    private val selected = MutableStateFlow<Long?>(null)
    private var route: List<LatLng> = emptyList()
    private var replayJob: Job? = null

    /** Whether playback runs; the screens start and stop the clock on its changes. */
    private val playing = MutableStateFlow(false)
    val playingState: StateFlow<Boolean> = playing
    val playingLiveData: LiveData<Boolean> = playingState.asLiveData()
    val raceLiveData: LiveData<Race?> = race.asLiveData()
    val isReadyLiveData: LiveData<Boolean> = raceLiveData.map { it != null }

    /** The replay's length: up to the latest passing, rounded up to whole seconds (at least 1 s). */
    val replayLiveData: LiveData<Duration> = passings.asLiveData().map { length(it) }
    val maxTimeLiveData: LiveData<Duration> get() = replayLiveData
    val elapsedFlowLiveData: LiveData<Duration> = elapsed.asLiveData()
    val timeLiveData: LiveData<Duration> get() = elapsedFlowLiveData
    val elapsedSecondsLiveData: LiveData<Int> = elapsedFlowLiveData.map { it.seconds.toInt() }
    val startTimeSecondsLiveData: LiveData<Long?> = raceLiveData.map { it?.startTime?.toEpochSecond() }
    val statusLiveData: LiveData<Int> = speed.asLiveData()
    private val participants = MutableStateFlow<List<Participant>>(emptyList())
    val participantsLiveData: LiveData<List<Participant>> = participants.asLiveData()

    /** Each participant's latest passing at the replay time, with the race distance as scale. */
    val pointCountLiveData: LiveData<Pair<List<ReplayPassing>, Double>> =
        combine(passings, elapsed, race) { all, time, r ->
            all.values.mapNotNull { list -> list.lastOrNull { it.duration <= time } ?: list.firstOrNull() } to
                (r?.distance?.takeIf { it > 0 } ?: all.values.flatten().maxOfOrNull { it.distance } ?: 1.0)
        }.asLiveData()

    /** Where each participant is at the replay time. */
    val replayStateLiveData: LiveData<PassingUpdate> =
        combine(passings, elapsed) { all, time -> PassingUpdate(all.mapValues { (_, list) -> positionAt(distanceAt(list, time)) }) }.asLiveData()
    val selectedPassingLiveData: LiveData<Long?> = selected.asLiveData()
    val selectedLabelLiveData: LiveData<Boolean> = selected.asLiveData().map { it != null }

    /** The participants' markers on the replay map. */
    val markerState = ReplayMarkerState()

    val graphOptionsState = MutableStateFlow(RaceReplayLineGraphOptions.Speed)
    val lineGraphOptions: StateFlow<RaceReplayLineGraphOptions> = graphOptionsState

    init {
        viewModelScope.launch { load() }
    }

    private suspend fun load() {
        val id = raceId ?: participantId?.let { participantRepository.participantDao.getParticipant(it)?.raceId } ?: return
        val loaded = raceRepository.refreshRace(id).dataOrNull() ?: raceRepository.observeRace(id).asFlow().first() ?: return
        route = (loaded.tracks.ifEmpty { loaded.routes }).firstOrNull()?.let { runCatching { RouteRenderer.decode(it) }.getOrNull() }.orEmpty()
        val followed = participantRepository.getFollowedParticipantsByRace(id)
        val own = participantId?.let { participantRepository.refreshParticipant(it).dataOrNull() ?: participantRepository.participantDao.getParticipant(it) }
        participants.value = (listOfNotNull(own) + followed).distinctBy { it.id }
        val ids = participants.value.map { it.id }.ifEmpty { listOfNotNull(participantId) }
        passings.value = ids.associateWith { pid ->
            passingRepository.loadParticipantPassings(pid).dataOrNull().orEmpty().map { it.toReplayPassing(loaded) }.sortedBy { it.duration }
        }
        race.value = loaded
    }

    fun startPlayback() {
        // At the end, play starts over from the race start.
        if (elapsed.value >= length(passings.value)) elapsed.value = Duration.ZERO
        playing.value = true
    }

    fun pausePlayback() {
        playing.value = false
    }

    /** Runs the clock: each second of real time moves the replay on by the speed in seconds. */
    fun restartPlayback() {
        replayJob?.cancel()
        replayJob = viewModelScope.launch {
            while (isActive) {
                delay(1000L)
                val end = length(passings.value)
                val next = elapsed.value.plusSeconds(speed.value.toLong())
                elapsed.value = if (next > end) end else next
                if (next >= end) pausePlayback()
            }
        }
    }

    fun cancelReplayJob() {
        replayJob?.cancel()
        replayJob = null
    }

    fun seekTo(time: Duration) {
        elapsed.value = if (time.isNegative) Duration.ZERO else time
    }

    fun setReplayTime(time: Duration) = seekTo(time)

    /** Halves the speed (not below 1×) and returns it. */
    fun slowDown(): Int = maxOf(1, speed.value / 2).also { speed.value = it }

    /** Doubles the speed (up to 256×) and returns it. */
    fun speedUp(): Int = minOf(256, speed.value * 2).also { speed.value = it }

    fun setSelectedParticipant(id: Long?) {
        selected.value = id
    }

    /** The map's camera moved by a gesture (state 1): the selection is dropped. */
    fun raceReplayFullScreenFragment(id: Long?) = setSelectedParticipant(id)

    /** The distance covered and the race time of [passing]'s participant at the replay time. */
    suspend fun calculateTraveledDistanceAndTime(passing: ReplayPassing): Pair<Double, Duration> = withContext(Dispatchers.Default) {
        val list = passings.value[passing.participantId].orEmpty()
        val time = elapsed.value
        val last = list.lastOrNull()
        // A participant past the last passing stays at its distance and time.
        if (last != null && time >= last.duration) last.distance to last.duration else distanceAt(list, time) to time
    }

    fun updateReplayMarkers(context: Context, update: PassingUpdate, participantId: Long?, styleId: Int, itemsById: Map<*, *>) =
        markerState.update(context, update, participantId, styleId, itemsById)

    private fun length(all: Map<Long, List<ReplayPassing>>): Duration {
        val last = all.values.flatten().maxOfOrNull { it.duration } ?: Duration.ZERO
        return Duration.ofSeconds(maxOf(1L, if (last.toMillisPart() > 0) last.seconds + 1 else last.seconds))
    }

    /** The distance at [time], linear between the passings around it. */
    private fun distanceAt(list: List<ReplayPassing>, time: Duration): Double {
        val next = list.indexOfFirst { it.duration > time }
        if (next == -1) return list.lastOrNull()?.distance ?: 0.0
        val before = list.getOrNull(next - 1)
        val from = before?.duration ?: Duration.ZERO
        val fromDistance = before?.distance ?: 0.0
        val span = (list[next].duration - from).toMillis().coerceAtLeast(1)
        return fromDistance + (list[next].distance - fromDistance) * (time - from).toMillis() / span
    }

    /** The point [distance] metres along the route. */
    private fun positionAt(distance: Double): LatLng? {
        var left = distance
        for (i in 1 until route.size) {
            val step = SphericalUtil.computeDistanceBetween(route[i - 1], route[i])
            if (left <= step) return SphericalUtil.interpolate(route[i - 1], route[i], if (step > 0) left / step else 0.0)
            left -= step
        }
        return route.lastOrNull()
    }

    private fun LivePassing.toReplayPassing(race: Race) =
        ReplayPassing(participant.id, timingLoop.id, distance, timestamp, duration ?: Duration.between(race.startTime, timestamp))

    /** The replay time of each compared participant's first passing (when each got under way). */
    val lapStarts: StateFlow<List<Duration>> = passings.map { all -> all.values.mapNotNull { it.firstOrNull()?.duration } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** Each compared participant's latest passing at the replay time, drawn over the graph. */
    val overlayData: StateFlow<List<ReplayPassing>> = combine(passings, elapsed) { all, time ->
        all.values.mapNotNull { list -> list.lastOrNull { it.duration <= time } }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** Seconds of replay left; null until the passings are loaded. */
    val raceRemainingTime: StateFlow<Double?> = combine(passings, elapsed) { all, time ->
        if (all.isEmpty()) null else (length(all) - time).coerceAtLeast(Duration.ZERO).seconds.toDouble()
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)
}
