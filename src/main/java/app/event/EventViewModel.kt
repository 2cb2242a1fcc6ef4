package app.event

import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.V_2
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.share_result.OverlayColor
import okhttp3.OkHttpClient
import okhttp3.Request
import shareresult.ShareResult
import androidx.lifecycle.p0_2
import app.global.GlobalState
import app.mapping.RepositoryMapper
import app.repository.EventRepository
import app.repository.ParticipantRepository
import app.repository.ProfileRepository
import app.repository.RaceRepository
import app.repository.TimelineRepository
import app.streams.ViewModelFlow
import app.base.BaseViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.receiveAsFlow

class EventViewModel(
    val profileRepository: ProfileRepository,
    val participantsRepository: ParticipantRepository,
    val raceRepository: RaceRepository,
    eventRepository: EventRepository,
    timelineRepository: TimelineRepository,
) : BaseViewModel() {
    val timelineTrigger = V_2<Any?>()
    /**
     * timeline and raceState both hang off timelineTrigger and participants off timeline, so one
     * trigger value refreshes all three.
     */
    val timeline = p0_2.u(timelineTrigger, EventTransform(this, 0))
    val timelineInput = V_2<Any?>()
    /**
     * The same instance as timelineInput, so writes through either name reach both.
     */
    val timelineSource = timelineInput
    val eventInput = V_2<Any?>()
    val eventState = androidx.camera.core.c.f(eventInput)
    val pointsInput = V_2<Any?>()
    val pointsState = androidx.camera.core.c.f(pointsInput)
    val eventChannel = Channel<Any?>(Channel.BUFFERED)
    val eventFlow = eventChannel.receiveAsFlow()
    val participants = p0_2.u(timeline, EventTransform(this, 1))
    val eventDetails = p0_2.u(GlobalState.current, RepositoryMapper(23, eventRepository))
    val raceState = ViewModelFlow(p0_2.a(p0_2.u(timelineTrigger, EventTransform(this, 2))), this, 1)
    val progress = MappedFlow(p0_2.a(timelineRepository.observeTimeline()), 0)
    val sharedState = MutableSharedFlow<Any?>(0)
    val stateHolder = sharedState.asSharedFlow()

    /** The participant whose result is shared (timelineTrigger's participant). */
    val participantLiveData: LiveData<Participant?> = timeline.map { it as Participant? }

    /** The result shared: the participant with the selfie of the timeline item (timelineSource). */
    val latestResultLiveData = MediatorLiveData<ShareResult?>().apply {
        val update = { _: Any? -> value = participantLiveData.value?.let { ShareResult(it, timelineSource.value as String?) } }
        addSource(participantLiveData, update)
        addSource(timelineSource, update)
    }

    val selfieDrawableLiveData = MutableLiveData<Drawable>()

    /** Downloads the selfie at [url], scaled down to [width] x [height] when laid out, into selfieDrawableLiveData. */
    fun loadSelfieDrawable(url: String?, width: Int, height: Int) {
        if (url == null) return
        viewModelScope.launch(Dispatchers.IO) {
            val bitmap = runCatching {
                OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { BitmapFactory.decodeStream(it.body?.byteStream()) }
            }.getOrNull() ?: return@launch
            val scaled = if (width > 0 && height > 0) Bitmap.createScaledBitmap(bitmap, width, height, true) else bitmap
            selfieDrawableLiveData.postValue(BitmapDrawable(Resources.getSystem(), scaled))
        }
    }

    /** The selected event, once its details are known. */
    val eventLiveData = MediatorLiveData<Event>().apply { addSource(eventDetails) { event -> (event as Event?)?.let { value = it } } }

    /** The participant's race: the category the shared result counts in. */
    val recommendedCategoryLiveData: LiveData<String?> = participantLiveData.map { it?.race?.name }

    /** The colour the share pages draw their overlay in. */
    val overlayColor = MutableLiveData(OverlayColor.WHITE)

    private val shareChannel = Channel<Intent>(Channel.BUFFERED)
    val shareEvent = shareChannel.receiveAsFlow()

    private val messageChannel = Channel<Int>(Channel.BUFFERED)
    val messageEvent = messageChannel.receiveAsFlow()

    /** Shares the result of [page] (0: over the event, 1: with the selfie) as text; without a result, says so. */
    fun shareResult(page: Int) {
        val result = latestResultLiveData.value ?: return run { messageChannel.trySend(R.string.share_result_missing) }
        // The result card (page 0) is shared as the captured image of the card.
        if (page == 0) return run { shareRequests.tryEmit(true) }
        val participant = result.participant
        val text = listOfNotNull(
            participant.displayName(),
            participant.result ?: participant.displayTime(),
            eventLiveData.value?.name,
            result.selfieUrl?.takeIf { page == 1 },
        ).joinToString("\n")
        shareChannel.trySend(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), null))
    }

    /** Capture requests of the result card: true asks the card page for its image to share. */
    val shareRequests = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)

    /** The shared participant and its event, under the names the share pages read them by. */
    val participant: LiveData<Participant?> get() = participantLiveData
    val event: LiveData<Event> get() = eventLiveData

    /** The teams and clubs the user picked to show on the result card (names). */
    val selectedTeams = kotlinx.coroutines.flow.MutableStateFlow<List<String>>(emptyList())
    val selectedClubs = kotlinx.coroutines.flow.MutableStateFlow<List<String>>(emptyList())

    /** The share page shown (0 over the event, 1 over the selfie). */
    val selectedIndex = kotlinx.coroutines.flow.MutableStateFlow(0)

    /** The shared participant is the user's own: the stored profile's participant (saveProfile stores it with the profile). */
    init {
        timelineTrigger.addSource(profileRepository.observeProfile()) { timelineTrigger.value = it?.participant?.id }
    }
}
