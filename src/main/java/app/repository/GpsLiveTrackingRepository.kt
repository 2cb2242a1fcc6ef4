package app.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.Flow

/**
 * GPS live tracking of the device: which participant is being tracked live right now (null when
 * none). The state is kept in memory for the running app and observed as LiveData or a Flow.
 */
class GpsLiveTrackingRepository {

    /** What is being tracked: the participant and the race it runs in. */
    data class LiveTracking(val participantId: Long, val raceId: Long?, val startedAt: Long)

    private val tracking = MutableLiveData<LiveTracking?>(null)

    /** The live tracking in progress, or null; emits on every start and stop. */
    fun observeLiveTracking(): LiveData<LiveTracking?> = tracking

    /** The same state as a Flow. */
    fun activeTracking(): Flow<LiveTracking?> = tracking.asFlow()

    /** The live tracking in progress now, or null. */
    val current: LiveTracking? get() = tracking.value

    val isTracking: Boolean get() = tracking.value != null

    /** Starts live tracking [participantId] (replacing any tracking in progress). */
    fun startLiveTracking(participantId: Long, raceId: Long? = null) {
        publish(LiveTracking(participantId, raceId, System.currentTimeMillis()))
    }

    /** Stops live tracking; observers then see null. */
    fun stopLiveTracking() {
        publish(null)
    }

    private fun publish(value: LiveTracking?) {
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) tracking.value = value
        else tracking.postValue(value)
    }

    /** When a passing was last submitted by hand ("passing now"), or null. */
    val lastPassingSubmitted = MutableLiveData<Long?>(null)

    fun onPassingSubmitted() = lastPassingSubmitted.postValue(System.currentTimeMillis())

    fun onProfilePassingSubmitted() = onPassingSubmitted()

    fun onGpsPassingSubmitted() = onPassingSubmitted()

    /** Before GPS tracking is switched off on the server (TrackingSyncer): the device stops tracking live. */
    fun start() = stopLiveTracking()

    /** Before GPS tracking is switched on on the server (TrackingSyncer): an earlier session ends first. */
    fun prepare() = stopLiveTracking()

    /** Starts the device's GPS sessions. */
    val service by lazy { nu.veldezo.event_core.gps_tracking.GpsSessionService(this) }
}
