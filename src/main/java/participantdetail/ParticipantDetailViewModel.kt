package participantdetail

import analytics.AnalyticsEvent
import analytics.AnalyticsSender
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.di.AppComponent2
import app.repository.ParticipantRepository
import app.repository.ParticipantSplit
import nu.veldezo.event_core.R
import progress.MovingProgress
import app.repository.ProfileRepository
import app.ui.compose.ParticipantDetailMapper
import app.ui.compose.delayedParticipantSyncCoroutine
import app.ui5.ParticipantProgress
import app.ui.compose.profileCheckCoroutine
import app.util.LiveEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Participant
import org.koin.core.context.GlobalContext
import util.formatTime
import nu.veldezo.event_core.feature.plus.compare.appGraph

/** The participant detail sheet: the participant of the navigation argument, kept in sync while the sheet shows. */
class ParticipantDetailViewModel(
    handle: SavedStateHandle,
    val profileRepository: ProfileRepository,
    val participantRepository: ParticipantRepository,
    analyticsSender: AnalyticsSender,
) : BaseViewModel() {

    /** The sheet is no ViewModel of the graph: its repositories come from the application's component. */
    constructor(handle: SavedStateHandle) : this(handle, appComponent())

    private constructor(handle: SavedStateHandle, component: AppComponent2) : this(
        handle,
        component.profileRepositoryProvider.get(),
        component.participantRepositoryProvider.get(),
        component.dependencyProviderProvider.get(),
    )

    val args = ParticipantDetailBottomSheetFragmentArgs(handle.get<Long>("participantId") ?: -1L)
    val participantId: Long get() = args.participantId

    val participant: LiveData<Participant?> = participantRepository.observeParticipant(participantId)

    /** Set once the own profile was looked up: missing or found. */
    val profileMissing = MutableLiveData(false)
    val profileFound = MutableLiveData(false)

    val analytics = ParticipantDetailAnalytics(analyticsSender)

    /** Events the sheet reports to analytics as they come. */
    val analyticsEvent = LiveEvent<AnalyticsEvent>(1)

    /** The participant's status chips: race phase, race and start number; null before it has loaded. */
    val chips: LiveData<List<String>?> = participant.map { participant ->
        participant?.let { listOfNotNull(it.state.raceState.name.lowercase().replaceFirstChar(Char::uppercase), it.race?.name, it.startNumber?.let { bib -> "#$bib" }) }
    }

    /** The organisers' note on the participant (the reason of a yellow card), if any. */
    val yellowCardReason: LiveData<String?> = participant.map { it?.note }

    /** Whether the user is signed in (has a profile), with the participant's start time as text. */
    val startTime: LiveData<Pair<Boolean, String>> = MediatorLiveData<Pair<Boolean, String>>().apply {
        val profile = profileRepository.profile
        fun update() {
            value = Pair(profile.value != null, participant.value?.startTime?.let(::formatTime).orEmpty())
        }
        addSource(profile) { update() }
        addSource(participant) { update() }
    }

    /**
     * The share of the race distance covered, in percent: ParticipantDetailMapper 2 reads the
     * participant's progress once, or every second while its race runs.
     */
    @Suppress("UNCHECKED_CAST")
    val progress: LiveData<Float> = participant.switchMap(ParticipantDetailMapper(this, 2) as (Participant?) -> LiveData<Any?>)
        .map { (it as ParticipantProgress?)?.percentage ?: 0f }

    /** The participants the user follows. */
    val follows: LiveData<List<Participant>> = participantRepository.observeFollowedParticipants()

    /** Following is possible once the participant has loaded. */
    val interactWindow: LiveData<Participant?> get() = participant

    /** Whether the user follows the participant. */
    val isFollowed: LiveData<Boolean> = participant.map { it?.followed == true }

    /** The participant's splits, as stored by the last sync. */
    val chart: LiveData<List<ParticipantSplit>> =
        participantRepository.observeParticipantSplits(participantId).map { it?.splits.orEmpty().filterIsInstance<ParticipantSplit>() }

    /** Where along the course each split lies. */
    val progressList: LiveData<List<MovingProgress>> = MediatorLiveData<List<MovingProgress>>().apply {
        fun update() {
            val total = participant.value?.race?.distance ?: 0.0
            value = chart.value.orEmpty().map { MovingProgress(it.name.orEmpty(), if (total > 0.0) (it.distance / total).toFloat().coerceIn(0f, 1f) else 0f) }
        }
        addSource(chart) { update() }
        addSource(participant) { update() }
    }

    /** The statistics grid: the time, the distance covered and the pace per km. */
    val statistics: LiveData<List<ParticipantStat>> = participant.map { participant ->
        participant?.progress()?.let { progress ->
            val km = progress.covered / 1000.0
            val pace = if (km > 0.0) (progress.elapsedSeconds / km).toLong() else null
            listOf(
                ParticipantStat(R.string.participant_stat_time, participant.displayTime()),
                ParticipantStat(R.string.participant_stat_distance, "%.2f km".format(km)),
                ParticipantStat(R.string.participant_stat_pace, pace?.let { "%d:%02d /km".format(it / 60, it % 60) } ?: "-"),
            )
        }.orEmpty()
    }

    /** Raised while the follow flow (disclaimer dialog, selection) runs. */
    val navigateToFollowDialog = MutableLiveData(false)

    init {
        viewModelScope.launch { profileCheckCoroutine(this@ParticipantDetailViewModel) }
    }

    /** The shown participant's progress at this moment; null before it has loaded. */
    fun fetchState() = participant.value?.calculateProgress()

    fun startSync() {
        viewModelScope.launch { delayedParticipantSyncCoroutine(this@ParticipantDetailViewModel, participantId) }
    }

    /** The pending delayed update of the participant, and of its multi-sport legs. */
    var participantUpdateJob: Job? = null
    var multisportStatsJob: Job? = null

    val timingLoopRepository by lazy { TimingLoopRepository(appComponent().raceRepositoryProvider.get()) }
    val splitRepository by lazy { SplitRepository(appComponent().raceRepositoryProvider.get()) }

    private companion object {
        fun appComponent(): AppComponent2 =
            GlobalContext.get().get<Application>().appGraph()
    }
}
