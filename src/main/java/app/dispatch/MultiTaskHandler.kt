/*
 * Implements many callback interfaces in one class, with [classId] choosing the branch wherever a
 * method serves more than one role. [owner] and [payload] are fixed at construction and cast
 * inside each method, so a handler built for one role throws ClassCastException if it is called
 * through another role's interface. The largest paths build video or text track entries for track
 * selection, load stored events with their metadata rows, and turn one analytics iteration's
 * flagged event types into session bookkeeping followed by error, format, network and
 * playback-state reports. The smaller methods pass a result to a recorder, fragment, view model,
 * tracker or camera object held in [owner].
 */
package app.dispatch

import analytics.AnalyticsCollector
import analytics.EventTime
import analytics.MetricsEventBuilders
import analytics.MetricsListener
import analytics.SessionDescriptor

import callbacks.TaskCallback

import camerahooks.CameraCallback

import cameraprovider.CameraProviderHolder

import camerastate.CameraStateCallback

import camlog.CameraLog

import capture.RecordingInfo
import capture.SlaveRecorder

import collection.KeyedArrayMap

import common.CompleterConsumer

import components.Component
import components.ComponentFactory

import componentruntime.DependencyContainer

import concurrent.CompleterResolver

import coroutines.JobLauncher

import crashshield.CrashGuard

import dispatchers.BackgroundDispatcher

import drm.DrmData

import eventstore.DatabaseFunction
import eventstore.EventStore
import eventstore.MetadataEntry
import eventstore.StoredEvent

import executors.ExecutorProvider

import functions.CameraFunction

import futures.CallbackListener
import futures.FutureChain
import futures.FutureOps
import futures.ResolvedFuture

import images.BitmapMerger

import messaging.IntentTaskService
import messaging.RequestTracker

import metrics.ErrorCodes

import notification.NotificationSettings

import opengl.GlRendererExecutor

import overlay.OverlayProvider

import player.PlayerConstants
import player.PlayerImpl
import player.TrackFormat
import player.TrackGroupInfo

import playerutil.FlagSet
import playerutil.IterationFinishedEvent
import playerutil.ListenerEvent
import playerutil.NetworkTypeMonitor
import playerutil.PlayerUtil

import preview.TextureViewPreview

import app.profile.ProfileViewModel
import profile.RaceStateUpdate

import push.PushRegistration

import pushcallbacks.PushCallback

import recording.FileCallback

import renderertasks.RendererTask

import scheduling.Uploader

import sdk.FeatureGate
import sdk.SdkCore
import sdk.VersionExtractor

import settings.AppSettings

import shareresult.SaveSelfieBlock
import shareresult.ShareCallback
import shareresult.ShareResultViewModel

import source.LoadData
import source.MediaTrackGroup

import synchronization.CriticalSection

import tasks.PendingTask
import tasks.TaskCompleteListener
import tasks.TaskContinuation

import trackselection.SelectionParameters
import trackselection.TextTrackInfo
import trackselection.TrackInfoFactory
import trackselection.VideoTrackInfo

import transport.DeliveryContext

import util.BitmapConverter
import util.ScheduledTask
import util.SimpleTask

import versions.LibraryVersion

import views.ViewRenderer

import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.Point
import android.media.DeniedByServerException
import android.media.MediaCodec
import android.media.MediaDrm
import android.media.MediaDrmResetException
import android.media.NotProvisionedException
import android.os.Build
import android.os.SystemClock
import android.os.Trace
import android.system.ErrnoException
import android.system.OsConstants
import android.util.SparseArray
import android.view.Surface

import androidx.camera.core.SurfaceRequest as S_2
import androidx.camera.core.impl.C_2
import androidx.lifecycle.p0_2

import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ParserException
import com.google.android.exoplayer2.audio.AudioSink.InitializationException
import com.google.android.exoplayer2.audio.AudioSink.WriteException
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager.MissingSchemeDataException
import com.google.android.exoplayer2.drm.DrmSession.DrmSessionException
import com.google.android.exoplayer2.drm.UnsupportedDrmException
import com.google.android.exoplayer2.mediacodec.MediaCodecDecoderException
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer.DecoderInitializationException
import com.google.android.exoplayer2.upstream.FileDataSource.FileDataSourceException
import com.google.android.exoplayer2.upstream.HttpDataSource.HttpDataSourceException
import com.google.android.exoplayer2.upstream.HttpDataSource.InvalidContentTypeException
import com.google.android.exoplayer2.upstream.HttpDataSource.InvalidResponseCodeException
import com.google.android.exoplayer2.upstream.UdpDataSource.UdpDataSourceException
import com.google.common.collect.G_2
import com.google.common.collect.t_2
import com.google.common.collect.w0_2
import com.google.firebase.FirebaseCommonRegistrar
import com.thecloseapp.close.channel.sdk.CloseChannelController

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Arrays
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.atomic.AtomicReference

import nu.veldezo.event_core.data.model.DynamicOverlayData
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.feature.profile.EventProfileFragment
import nu.veldezo.event_core.feature.share_result.ScreenSlideShareResultSelfieFragment

// Shared callback implementation; [classId] selects which behaviour each callback runs.
class MultiTaskHandler(
    @JvmField val owner: Any?,
    @JvmField val classId: Int,
    @JvmField val payload: Any?
) : TaskCompleteListener, C_2, FileCallback, TrackInfoFactory, CompleterResolver, CriticalSection, TaskContinuation,
    DatabaseFunction, ComponentFactory, IterationFinishedEvent, ListenerEvent, TaskCallback {

    /**
     * Takes the payload string first and forwards to the primary constructor with the arguments
     * reordered, so the same fields are filled either way.
     */
    constructor(payload: String, classId: Int, owner: Any?) : this(owner, classId, payload)

    /**
     * classId 5 builds one VideoTrackInfo per track, with [payload] as an IntArray indexed by
     * renderer. Every other id builds TextTrackInfo, with [payload] as the preferred language
     * string. In both cases [owner] must be the SelectionParameters. Entries are collected in
     * track order into a growable array.
     */
    override fun createTrackInfos(rendererIndex: Int, trackGroup: MediaTrackGroup, formatSupports: IntArray): w0_2 {
        val payloadValue = payload
        val ownerValue = owner
        when (classId) {
            5 -> {
                // [payload] must have at least rendererIndex + 1 entries, or this read throws.
                val mixedMimeTypeSupport = (payloadValue as IntArray)[rendererIndex]
                val parameters = ownerValue as SelectionParameters
                val viewportWidth = parameters.viewportWidth
                var maxPixelsPerImage = Int.MAX_VALUE
                if (viewportWidth != Int.MAX_VALUE) {
                    val viewportHeight = parameters.viewportHeight
                    if (viewportHeight != Int.MAX_VALUE) {
                        for (trackIndex in 0 until trackGroup.length) {
                            val format = trackGroup.formats[trackIndex]
                            val width = format.width
                            if (width > 0) {
                                val height = format.height
                                if (height > 0) {
                                    // The viewport is rotated when the track and viewport orientations differ.
                                    val targetWidth: Int
                                    val targetHeight: Int
                                    // Swaps the target sides when orientation may change and the
                                    // track and viewport differ in landscape-ness. Example: a
                                    // 1920x1080 viewport and a 720x1280 track give a 1080x1920
                                    // target.
                                    if (parameters.viewportOrientationMayChange && (width > height) != (viewportWidth > viewportHeight)) {
                                        targetWidth = viewportHeight
                                        targetHeight = viewportWidth
                                    } else {
                                        targetWidth = viewportWidth
                                        targetHeight = viewportHeight
                                    }
                                    // Cross-multiplying compares aspect ratios without division,
                                    // and the point becomes the largest size with the track's
                                    // aspect that fits the target. Example: track 1280x720, target
                                    // 1920x1080: 1280*1080 = 1382400 and 720*1920 = 1382400, which
                                    // is >=, so point = (1920, ceil(1382400 / 1280)) = (1920,
                                    // 1080).
                                    val widthByTargetHeight = width * targetHeight
                                    val heightByTargetWidth = height * targetWidth
                                    val point = if (widthByTargetHeight >= heightByTargetWidth) {
                                        Point(targetWidth, PlayerUtil.ceilDivide(heightByTargetWidth, width))
                                    } else {
                                        Point(PlayerUtil.ceilDivide(widthByTargetHeight, height), targetHeight)
                                    }
                                    val trackWidth = format.width
                                    val pixelCount = trackWidth * height
                                    // A track qualifies if it covers at least 98% of the fitted
                                    // point on both sides, truncated. The smallest qualifying
                                    // pixel count becomes the cap. Example: a point of 1920x1080
                                    // needs width >= 1881 and height >= 1058. A 1920x1080 track
                                    // qualifies with 2073600 pixels, while a 1280x720 track does
                                    // not.
                                    if (trackWidth >= (point.x * 0.98f).toInt() && height >= (point.y * 0.98f).toInt() && pixelCount < maxPixelsPerImage) {
                                        maxPixelsPerImage = pixelCount
                                    }
                                }
                            }
                        }
                    }
                }
                t_2.b(4, "initialCapacity")
                // The array starts with four slots, and count tracks how many are filled.
                var elements = arrayOfNulls<Any>(4)
                var count = 0
                for (trackIndex in 0 until trackGroup.length) {
                    val pixelCount = trackGroup.formats[trackIndex].pixelCount()
                    // When a cap exists, a track whose pixel count is -1 is treated as outside it
                    // rather than inside.
                    val isWithinMaxPixels = maxPixelsPerImage == Int.MAX_VALUE || pixelCount != -1 && pixelCount <= maxPixelsPerImage
                    val trackInfo = VideoTrackInfo(rendererIndex, trackGroup, trackIndex, parameters, formatSupports[trackIndex], mixedMimeTypeSupport, isWithinMaxPixels)
                    // The array is replaced only when the next write would pass its end. The new
                    // length comes from C_2.f with the old size and the needed count.
                    if (elements.size < count + 1) {
                        elements = Arrays.copyOf(elements, com.google.common.collect.C_2.f(elements.size, count + 1))
                    }
                    elements[count] = trackInfo
                    count++
                }
                return G_2.w(count, elements)
            }

            else -> {
                t_2.b(4, "initialCapacity")
                var elements = arrayOfNulls<Any>(4)
                var count = 0
                for (trackIndex in 0 until trackGroup.length) {
                    val formatSupport = formatSupports[trackIndex]
                    // These casts run inside the loop, so with zero tracks a wrong owner or
                    // payload type goes unnoticed.
                    val parameters = ownerValue as SelectionParameters
                    val preferredLanguage = payloadValue as String
                    val trackInfo = TextTrackInfo(rendererIndex, trackGroup, trackIndex, parameters, formatSupport, preferredLanguage)
                    if (elements.size < count + 1) {
                        elements = Arrays.copyOf(elements, com.google.common.collect.C_2.f(elements.size, count + 1))
                    }
                    elements[count] = trackInfo
                    count++
                }
                return G_2.w(count, elements)
            }
        }
    }

    /**
     * Loads up to loadBatchSize events for the given delivery context, then tops up the batch from
     * the same backend's other priorities. It then rewrites each event that has rows in
     * event_metadata so that its record carries them. The returned list keeps load order.
     */
    override fun apply(database: Any): Any {
        val db = database as SQLiteDatabase
        val store = owner as EventStore
        val config = store.config
        val batchSize = config.loadBatchSize
        val context = payload as DeliveryContext
        val events = store.loadEvents(db, context, batchSize)
        // Priorities are visited in enum order, skipping the context's own priority, which was
        // already loaded. Example: a batch of 100 with 60 primary events asks the next priority
        // for 40. The loop stops once nothing remains.
        for (priority in Priority.values()) {
            if (priority != context.priority) {
                val remaining = config.loadBatchSize - events.size
                if (remaining <= 0) break
                val builder = DeliveryContext.builder()
                builder.setBackendName(context.backendName)
                if (priority == null) {
                    throw NullPointerException("Null priority")
                }
                builder.priority = priority
                builder.extras = context.extras
                events.addAll(store.loadEvents(db, builder.build(), remaining))
            }
        }
        val metadataByEvent = HashMap<Long, MutableSet<MetadataEntry>>()
        // Builds an id list for the query. Example: events with ids 7 and 9 give "event_id IN
        // (7,9)".
        val selection = StringBuilder("event_id IN (")
        for (index in events.indices) {
            selection.append((events[index] as StoredEvent).id)
            if (index < events.size - 1) {
                selection.append(',')
            }
        }
        selection.append(')')
        val cursor = db.query("event_metadata", arrayOf("event_id", "name", "value"), selection.toString(),
                    null, null, null, null)
        // The cursor is closed in finally even if reading a row throws.
        try {
            while (cursor.moveToNext()) {
                val eventId = cursor.getLong(0)
                // Rows for the same event accumulate in one set keyed by event id.
                val entries = metadataByEvent.getOrPut(eventId) { HashSet() }
                entries.add(MetadataEntry(cursor.getString(1), cursor.getString(2)))
            }
        } finally {
            cursor.close()
        }
        // A list iterator lets each event be replaced in place, keeping order. Events without
        // metadata stay unchanged.
        val iterator = events.listIterator()
        while (iterator.hasNext()) {
            val event = iterator.next() as StoredEvent
            if (!metadataByEvent.containsKey(event.id)) continue
            val builder = event.eventRecord.toBuilder()
            val eventId = event.id
            for (entry in metadataByEvent[eventId]!!) {
                builder.addMetadata(entry.name, entry.value)
            }
            val record = builder.build()
            // The replacement keeps the same id and delivery context, and only the record gains
            // metadata.
            iterator.set(StoredEvent(eventId, event.deliveryContext, record))
        }
        return events
    }

    /**
     * Stores the recording info and file on the recorder before running onReady, so the runnable
     * sees both. A null onReady is skipped.
     */
    override fun onFileReady(file: File) {
        val recorder = owner as SlaveRecorder
        recorder.info = payload as RecordingInfo
        recorder.file = file
        val runnable = recorder.onReady
        runnable?.run()
    }

    /**
     * Runs the scheduled task for [payload] at most once per process, and only when the settings
     * feature flag and the FeatureGate status are both on. Each stage is skipped while CrashGuard
     * marks its class as crashing, and throwables are handed to CrashGuard instead of propagating.
     * Null settings or a failing gate load leave the feature off.
     */
    fun initializeSdkIfEnabled() {
        val key = payload as String
        if (!CrashGuard.isObjectCrashing(SdkTaskScheduler::class.java)) {
            val settings = owner as AppSettings?
            try {
                var isGateEnabled = false
                val isFeatureEnabled = settings != null && settings.isFeatureEnabled
                if (!CrashGuard.isObjectCrashing(FeatureGate::class.java)) {
                    try {
                        FeatureGate.load()
                        isGateEnabled = FeatureGate.status.isEnabled()
                    } catch (e: Throwable) {
                        CrashGuard.handleThrowable(e, FeatureGate::class.java)
                    }
                }
                if (isFeatureEnabled && isGateEnabled) {
                    val scheduler = SdkTaskScheduler
                    if (!CrashGuard.isObjectCrashing(scheduler)) {
                        try {
                            if (!SdkTaskScheduler.isScheduled) {
                                // The flag is set before execute, so a throwing execute still
                                // leaves it set and the task is not submitted again.
                                SdkTaskScheduler.isScheduled = true
                                SdkCore.getExecutor().execute(ScheduledTask(key, 1))
                            }
                        } catch (e: Throwable) {
                            CrashGuard.handleThrowable(e, scheduler)
                        }
                    }
                }
            } catch (e: Throwable) {
                CrashGuard.handleThrowable(e, SdkTaskScheduler::class.java)
            }
        }
    }

    /**
     * classId 3 casts [owner] as CameraCallback, and every other id casts it as
     * CameraStateCallback. Either way the owner is passed to the payload's d.
     */
    override fun d(input: androidx.camera.core.impl.D_2) {
        if (classId != 3) {
            val callback = owner as CameraStateCallback
            (payload as C_2).d(callback)
        } else {
            val callback = owner as CameraCallback
            (payload as C_2).d(callback)
        }
    }

    /**
     * First copies the EventTime of each flagged type from the collector. It then updates sessions
     * for every flag before any report is made. After that come timeline metadata, DRM type, audio
     * underruns, the pending error, deselected tracks, pending formats, network type and playback
     * state, and finally the type-1028 removal of all sessions. [owner] is the collector and
     * [payload] is the player.
     */
    override fun onIterationFinished(listener: Any, flags: FlagSet) {
        val collector = owner as AnalyticsCollector
        val player = payload as PlayerImpl
        val metricsListener = listener as MetricsListener
        val eventTimes = collector.eventTimes
        // Each flagged type needs an entry in collector.eventTimes, because the non-null cast
        // fails on a missing one.
        val eventTimesByType = SparseArray<EventTime>(flags.flags.size())
        for (index in 0 until flags.flags.size()) {
            val eventType = flags.get(index)
            val eventTime = eventTimes.get(eventType) as EventTime
            eventTimesByType.append(eventType, eventTime)
        }
        // With no flags set, nothing below runs.
        if (flags.flags.size() != 0) {
            for (index in 0 until flags.flags.size()) {
                val eventType = flags.get(index)
                val eventTime = eventTimesByType.get(eventType)!!
                // Type 0 replaces the manager's timeline with the event's. It then drops every
                // session that is not valid across the old and new timeline, or that is finished
                // at the event time.
                if (eventType == 0) {
                    val sessionManager = metricsListener.sessionManager
                    synchronized(sessionManager) {
                        // Asserts the session listener is non-null before any session is touched,
                        // throwing otherwise.
                        sessionManager.listener!!
                        val previousTimeline = sessionManager.currentTimeline
                        sessionManager.currentTimeline = eventTime.timeline
                        val iterator = sessionManager.sessions.values.iterator()
                        while (iterator.hasNext()) {
                            val session = iterator.next() as SessionDescriptor
                            if (session.isValidIn(previousTimeline, sessionManager.currentTimeline) && !session.isFinishedAt(eventTime)) {
                                continue
                            }
                            iterator.remove()
                            if (session.isCreated) {
                                // Clearing the current id when its session ends lets
                                // updateCurrentSession pick a new one.
                                if (session.sessionId == sessionManager.currentSessionId) {
                                    sessionManager.currentSessionId = null
                                }
                                sessionManager.listener!!.onSessionFinished(eventTime, session.sessionId)
                            }
                        }
                        sessionManager.updateCurrentSession(eventTime)
                    }
                } else if (eventType == 11) {
                    val sessionManager = metricsListener.sessionManager
                    val discontinuityReason = metricsListener.discontinuityReason
                    synchronized(sessionManager) {
                        sessionManager.listener!!
                        val isAutomaticTransition = discontinuityReason == 0
                        val iterator = sessionManager.sessions.values.iterator()
                        while (iterator.hasNext()) {
                            val session = iterator.next() as SessionDescriptor
                            if (session.isFinishedAt(eventTime)) {
                                iterator.remove()
                                if (session.isCreated) {
                                    val isCurrentSession = session.sessionId == sessionManager.currentSessionId
                                    if (isAutomaticTransition && isCurrentSession) {
                                        val isAdSession = session.isAdSession
                                    }
                                    if (isCurrentSession) {
                                        sessionManager.currentSessionId = null
                                    }
                                    sessionManager.listener!!.onSessionFinished(eventTime, session.sessionId)
                                }
                            }
                        }
                        sessionManager.updateCurrentSession(eventTime)
                    }
                } else {
                    // Every other type only asks the manager to update sessions for that event
                    // time.
                    metricsListener.sessionManager.updateSessions(eventTime)
                }
            }
            // Taken once, so all reports from this iteration share one timestamp relative to
            // startTimeMs.
            val now = SystemClock.elapsedRealtime()
            if (flags.flags.get(0)) {
                val eventTime = eventTimesByType.get(0)!!
                if (metricsListener.metricsBuilder != null) {
                    metricsListener.updateTimelineMetadata(eventTime.timeline, eventTime.mediaPeriodId)
                }
            }
            // Runs only for type 2 with a metrics builder present. Takes the DRM data of the first
            // selected track that has any, searching groups in order.
            if (flags.flags.get(2) && metricsListener.metricsBuilder != null) {
                player.verifyThread()
                val groups = player.playbackInfo.trackSelectorResult.tracks.groups.listIterator(0)
                var drmData: DrmData? = null
                groupLoop@ while (groups.hasNext()) {
                    val group = groups.next() as TrackGroupInfo
                    for (trackIndex in 0 until group.length) {
                        if (group.trackSelected[trackIndex]) {
                            drmData = group.mediaTrackGroup.formats[trackIndex].drmData
                            if (drmData != null) {
                                break@groupLoop
                            }
                        }
                    }
                }
                if (drmData != null) {
                    val builder = metricsListener.metricsBuilder
                    // Stays 1 when no scheme matches. Otherwise the first matching scheme wins:
                    // Widevine gives 3, PlayReady 2 and ClearKey 6.
                    var drmType = 1
                    for (schemeIndex in 0 until drmData.schemeCount) {
                        val uuid = drmData.schemes[schemeIndex].uuid
                        if (uuid == PlayerConstants.WIDEVINE_UUID) {
                            drmType = 3
                            break
                        } else if (uuid == PlayerConstants.PLAYREADY_UUID) {
                            drmType = 2
                            break
                        } else if (uuid == PlayerConstants.CLEARKEY_UUID) {
                            drmType = 6
                            break
                        }
                    }
                    MetricsEventBuilders.setDrmType(builder, drmType)
                }
            }
            // Type 1011 adds one audio underrun per iteration that carries it.
            if (flags.flags.get(1011)) {
                metricsListener.audioUnderruns++
            }
            val playerError = metricsListener.pendingPlayerError
            if (playerError != null) {
                // ioErrorType 4 picks 10 instead of 11 for content-type and parser failures.
                val isManifestError = metricsListener.ioErrorType == 4
                val errorCode = playerError.errorCode
                val errorCodes: ErrorCodes
                if (errorCode == 1001) {
                    errorCodes = ErrorCodes(20, 0, 6)
                } else {
                    val isRendererError: Boolean
                    val rendererFormatSupport: Int
                    if (playerError is ExoPlaybackException) {
                        isRendererError = playerError.type == 1
                        rendererFormatSupport = playerError.rendererFormatSupport
                    } else {
                        isRendererError = false
                        rendererFormatSupport = 0
                    }
                    val cause = playerError.cause!!
                    // The branch order matters. The response-code and content-type checks come
                    // before the general HttpDataSourceException test, which would also match
                    // them. Example: InvalidResponseCodeException with response code 404 gives (5,
                    // 404).
                    errorCodes = if (cause is IOException) {
                        if (cause is InvalidResponseCodeException) {
                            ErrorCodes(5, cause.responseCode, 6)
                        } else if ((cause is InvalidContentTypeException) || (cause is ParserException)) {
                            ErrorCodes(if (isManifestError) 10 else 11, 0, 6)
                        } else if ((cause is HttpDataSourceException) || cause is UdpDataSourceException) {
                            // A network type of 1 from the monitor yields 3 whatever the inner
                            // cause is. Otherwise the inner cause decides: unknown host gives 6,
                            // timeout 7, HTTP type 1 gives 4, and anything else 8.
                            if (NetworkTypeMonitor.getInstance(metricsListener.context).getNetworkType() == 1) {
                                ErrorCodes(3, 0, 6)
                            } else {
                                val innerCause = cause.cause
                                if (innerCause is UnknownHostException) {
                                    ErrorCodes(6, 0, 6)
                                } else if (innerCause is SocketTimeoutException) {
                                    ErrorCodes(7, 0, 6)
                                } else if (cause is HttpDataSourceException && cause.type == 1) {
                                    ErrorCodes(4, 0, 6)
                                } else {
                                    ErrorCodes(8, 0, 6)
                                }
                            }
                        } else if (errorCode == 1002) {
                            ErrorCodes(21, 0, 6)
                        } else if (cause is DrmSessionException) {
                            // The SDK checks guard exception classes that exist only from those
                            // API levels. The first matching cause wins, and 30 is the fallback.
                            val drmCause = cause.cause!!
                            val sdkInt = PlayerUtil.SDK_INT
                            if (sdkInt >= 21 && drmCause is MediaDrm.MediaDrmStateException) {
                                val diagnosticsCode = PlayerUtil.getErrorCodeFromDiagnosticsInfo(drmCause.diagnosticInfo)
                                // Example: if the diagnostics code maps to 6004, the result is
                                // (25, diagnostics code). An unlisted mapping gives 27.
                                val code = when (PlayerUtil.getErrorCodeForDrmErrorCode(diagnosticsCode)) {
                                    6002 -> 24
                                    6003 -> 28
                                    6004 -> 25
                                    6005 -> 26
                                    else -> 27
                                }
                                ErrorCodes(code, diagnosticsCode, 6)
                            } else if (sdkInt >= 23 && drmCause is MediaDrmResetException) {
                                ErrorCodes(27, 0, 6)
                            } else if (sdkInt >= 18 && drmCause is NotProvisionedException) {
                                ErrorCodes(24, 0, 6)
                            } else if (sdkInt >= 18 && drmCause is DeniedByServerException) {
                                ErrorCodes(29, 0, 6)
                            } else if (drmCause is UnsupportedDrmException) {
                                ErrorCodes(23, 0, 6)
                            } else if (drmCause is MissingSchemeDataException) {
                                ErrorCodes(28, 0, 6)
                            } else {
                                ErrorCodes(30, 0, 6)
                            }
                        } else if (cause is FileDataSourceException && cause.cause is FileNotFoundException) {
                            val fileCause = cause.cause!!
                            val errnoCause = fileCause.cause
                            // A file-not-found whose errno cause is EACCES gives 32, and any other
                            // gives 31.
                            if (PlayerUtil.SDK_INT >= 21 && errnoCause is ErrnoException && errnoCause.errno == OsConstants.EACCES) {
                                ErrorCodes(32, 0, 6)
                            } else {
                                ErrorCodes(31, 0, 6)
                            }
                        } else {
                            ErrorCodes(9, 0, 6)
                        }
                    } else if (isRendererError && (rendererFormatSupport == 0 || rendererFormatSupport == 1)) {
                        ErrorCodes(35, 0, 6)
                    } else if (isRendererError && rendererFormatSupport == 3) {
                        ErrorCodes(15, 0, 6)
                    } else if (isRendererError && rendererFormatSupport == 2) {
                        ErrorCodes(23, 0, 6)
                    } else if (cause is DecoderInitializationException) {
                        ErrorCodes(13, PlayerUtil.getErrorCodeFromDiagnosticsInfo(cause.diagnosticInfo), 6)
                    } else if (cause is MediaCodecDecoderException) {
                        ErrorCodes(14, PlayerUtil.getErrorCodeFromDiagnosticsInfo(cause.diagnosticInfo), 6)
                    } else if (cause is OutOfMemoryError) {
                        ErrorCodes(14, 0, 6)
                    } else if (cause is InitializationException) {
                        ErrorCodes(17, cause.audioTrackState, 6)
                    } else if (cause is WriteException) {
                        ErrorCodes(18, cause.errorCode, 6)
                    } else if (PlayerUtil.SDK_INT >= 16 && cause is MediaCodec.CryptoException) {
                        val cryptoErrorCode = cause.errorCode
                        // Uses the same table as the DRM session branch, with the crypto error
                        // code as the sub-code.
                        val code = when (PlayerUtil.getErrorCodeForDrmErrorCode(cryptoErrorCode)) {
                            6002 -> 24
                            6003 -> 28
                            6004 -> 25
                            6005 -> 26
                            else -> 27
                        }
                        ErrorCodes(code, cryptoErrorCode, 6)
                    } else {
                        ErrorCodes(22, 0, 6)
                    }
                }
                // After reporting, the pending error is cleared and hasReportedEvents is set, so
                // each error is reported once.
                metricsListener.playbackSession.reportPlaybackErrorEvent(MetricsEventBuilders.errorEvent()
                    .setTimeSinceCreatedMillis(now - metricsListener.startTimeMs)
                    .setErrorCode(errorCodes.code).setSubErrorCode(errorCodes.subCode).setException(playerError).build())
                metricsListener.hasReportedEvents = true
                metricsListener.pendingPlayerError = null
            }
            // Only when at least one of video, audio or text is still selected, each unselected
            // type whose current format is non-null is reset and reported as null. Report type
            // codes are 1 for video, 0 for audio and 2 for text.
            if (flags.flags.get(2)) {
                player.verifyThread()
                val tracks = player.playbackInfo.trackSelectorResult.tracks
                val hasVideo = tracks.isTypeSelected(2)
                val hasAudio = tracks.isTypeSelected(1)
                val hasText = tracks.isTypeSelected(3)
                if (hasVideo || hasAudio || hasText) {
                    if (!hasVideo && !PlayerUtil.areEqual(metricsListener.currentVideoFormat, null)) {
                        metricsListener.currentVideoFormat = null
                        metricsListener.reportTrackChange(1, now, null)
                    }
                    if (!hasAudio && !PlayerUtil.areEqual(metricsListener.currentAudioFormat, null)) {
                        metricsListener.currentAudioFormat = null
                        metricsListener.reportTrackChange(0, now, null)
                    }
                    if (!hasText && !PlayerUtil.areEqual(metricsListener.currentTextFormat, null)) {
                        metricsListener.currentTextFormat = null
                        metricsListener.reportTrackChange(2, now, null)
                    }
                }
            }
            // A pending video format is reported only once its height is known, meaning not -1.
            // Until then it stays pending for a later iteration. Audio and text have no such
            // check.
            if (metricsListener.canReportPendingFormat(metricsListener.pendingVideoFormat)) {
                val format = metricsListener.pendingVideoFormat!!.b as TrackFormat
                if (format.height != -1) {
                    if (!PlayerUtil.areEqual(metricsListener.currentVideoFormat, format)) {
                        metricsListener.currentVideoFormat = format
                        metricsListener.reportTrackChange(1, now, format)
                    }
                    metricsListener.pendingVideoFormat = null
                }
            }
            if (metricsListener.canReportPendingFormat(metricsListener.pendingAudioFormat)) {
                val format = metricsListener.pendingAudioFormat!!.b as TrackFormat
                if (!PlayerUtil.areEqual(metricsListener.currentAudioFormat, format)) {
                    metricsListener.currentAudioFormat = format
                    metricsListener.reportTrackChange(0, now, format)
                }
                metricsListener.pendingAudioFormat = null
            }
            if (metricsListener.canReportPendingFormat(metricsListener.pendingTextFormat)) {
                val format = metricsListener.pendingTextFormat!!.b as TrackFormat
                if (!PlayerUtil.areEqual(metricsListener.currentTextFormat, format)) {
                    metricsListener.currentTextFormat = format
                    metricsListener.reportTrackChange(2, now, format)
                }
                metricsListener.pendingTextFormat = null
            }
            // Translates the monitor's type into the reported value, for example 1 becomes 9 and 7
            // becomes 3. Anything unlisted becomes 1. A network event is sent only on change.
            val networkType = when (NetworkTypeMonitor.getInstance(metricsListener.context).getNetworkType()) {
                0 -> 0
                1 -> 9
                2 -> 2
                3 -> 4
                4 -> 5
                5 -> 6
                7 -> 3
                9 -> 8
                10 -> 7
                else -> 1
            }
            if (networkType != metricsListener.currentNetworkType) {
                metricsListener.currentNetworkType = networkType
                metricsListener.playbackSession.reportNetworkEvent(MetricsEventBuilders.networkEvent().setNetworkType(networkType)
                    .setTimeSinceCreatedMillis(now - metricsListener.startTimeMs).build())
            }
            // Seeking is cleared whenever the player is not in state 2.
            if (player.getPlaybackState() != 2) {
                metricsListener.isSeeking = false
            }
            player.verifyThread()
            // The fatal flag clears as soon as no playback error exists. It is set only when type
            // 10 arrives with an error, and otherwise keeps its last value.
            if (player.playbackInfo.playbackError == null) {
                metricsListener.hasFatalError = false
            } else if (flags.flags.get(10)) {
                metricsListener.hasFatalError = true
            }
            val playbackState = player.getPlaybackState()
            // Precedence: seeking gives 5, then fatal gives 13, then state 4 gives 11. Example:
            // state 3 with playWhenReady true gives 3, or 9 if playback is suppressed. With
            // playWhenReady false it gives 4. State 2 gives 2 when the current state is 0 or 2,
            // and otherwise 7, 10 or 6 by the same tests. State 1 gives 12 after any earlier
            // state, and any other case keeps the current value.
            val newState = if (metricsListener.isSeeking) {
                5
            } else if (metricsListener.hasFatalError) {
                13
            } else if (playbackState == 4) {
                11
            } else if (playbackState == 2) {
                val currentState = metricsListener.currentPlaybackState
                if (currentState != 0 && currentState != 2) {
                    if (!player.getPlayWhenReady()) {
                        7
                    } else {
                        player.verifyThread()
                        if (player.playbackInfo.suppressionReason != 0) 10 else 6
                    }
                } else {
                    2
                }
            } else if (playbackState == 3) {
                if (!player.getPlayWhenReady()) {
                    4
                } else {
                    player.verifyThread()
                    if (player.playbackInfo.suppressionReason != 0) 9 else 3
                }
            } else if (playbackState == 1 && metricsListener.currentPlaybackState != 0) {
                12
            } else {
                metricsListener.currentPlaybackState
            }
            // A state event is sent only when the value changes.
            if (metricsListener.currentPlaybackState != newState) {
                metricsListener.currentPlaybackState = newState
                metricsListener.hasReportedEvents = true
                metricsListener.playbackSession.reportPlaybackStateEvent(MetricsEventBuilders.stateEvent()
                    .setState(metricsListener.currentPlaybackState)
                    .setTimeSinceCreatedMillis(now - metricsListener.startTimeMs).build())
            }
            // Type 1028 removes every session and clears the current id. Unlike the branches
            // above, this one checks that the listener is non-null before notifying it.
            if (flags.flags.get(1028)) {
                val sessionManager = metricsListener.sessionManager
                val eventTime = eventTimesByType.get(1028)!!
                synchronized(sessionManager) {
                    sessionManager.currentSessionId = null
                    val iterator = sessionManager.sessions.values.iterator()
                    while (iterator.hasNext()) {
                        val session = iterator.next() as SessionDescriptor
                        iterator.remove()
                        if (session.isCreated) {
                            val sessionListener = sessionManager.listener
                            if (sessionListener != null) {
                                sessionListener.onSessionFinished(eventTime, session.sessionId)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * classId 14 deletes the given events by id in one statement, and an empty iterable skips the
     * database. Every other id records one dropped-event entry per log source with its count and
     * the INVALID_PAYLOD reason. Both paths return null.
     */
    override fun execute(): Any? {
        if (classId == 14) {
            val store = (owner as Uploader).eventStore as EventStore
            val events = payload as Iterable<StoredEvent>
            if (events.iterator().hasNext()) {
                val sql = "DELETE FROM events WHERE _id in " + EventStore.toIdList(events)
                store.getDatabase().compileStatement(sql).execute()
            }
        } else {
            val uploader = owner as Uploader
            val droppedCounts = payload as HashMap<String, Int>
            for (entry in droppedCounts.entries) {
                val count = entry.value.toLong()
                val reason = Reason.INVALID_PAYLOD
                val logSource = entry.key
                (uploader.healthMetricsStore as EventStore).recordLogEventDropped(count, reason, logSource)
            }
        }
        return null
    }

    /**
     * classId 20 returns a LibraryVersion named by [payload], whose value depends on the extractor
     * kind. Kind 22 gives targetSdkVersion, 23 gives minSdkVersion, 24 gives a device-type word,
     * and any other kind gives the installer package. Missing information gives "". Other ids run
     * the component's factory inside a trace section named by [payload].
     */
    override fun create(container: DependencyContainer): Any? {
        if (classId == 20) {
            val context = container.get(Context::class.java) as Context
            val version: String = when ((owner as VersionExtractor).kind) {
                22 -> {
                    val applicationInfo = context.applicationInfo
                    if (applicationInfo != null) applicationInfo.targetSdkVersion.toString() else ""
                }
                23 -> {
                    val applicationInfo = context.applicationInfo
                    if (applicationInfo != null) applicationInfo.minSdkVersion.toString() else ""
                }
                24 -> {
                    val sdkInt = Build.VERSION.SDK_INT
                    // The first matching feature wins, and embedded is checked only on API 26 and
                    // above.
                    if (context.packageManager.hasSystemFeature("android.hardware.type.television")) {
                        "tv"
                    } else if (context.packageManager.hasSystemFeature("android.hardware.type.watch")) {
                        "watch"
                    } else if (context.packageManager.hasSystemFeature("android.hardware.type.automotive")) {
                        "auto"
                    } else if (sdkInt >= 26 && context.packageManager.hasSystemFeature("android.hardware.type.embedded")) {
                        "embedded"
                    } else {
                        ""
                    }
                }
                else -> {
                    val installerPackageName = context.packageManager.getInstallerPackageName(context.packageName)
                    if (installerPackageName != null) VersionExtractor.safeValue(installerPackageName) else ""
                }
            }
            return LibraryVersion(payload as String, version)
        }
        val sectionName = payload as String
        val component = owner as Component
        try {
            Trace.beginSection(sectionName)
            return component.factory.create(container)
        } finally {
            // Ends the section in finally, so it closes even when the factory throws.
            Trace.endSection()
        }
    }

    /**
     * Takes the race state from the profile's participant, or null when the participant or its
     * race is missing. It then launches a RaceStateUpdate for the fragment's view model through
     * JobLauncher.
     */
    fun launchProfileLoad() {
        val viewModel: ProfileViewModel = (owner as EventProfileFragment).viewModel
        val participant = (payload as Profile).participant
        val raceState: RaceState? = if (participant == null) null else {
            val race = participant.race
            if (race == null) null else race.state
        }
        JobLauncher.launch(p0_2.m(viewModel), null, null, RaceStateUpdate(viewModel, raceState, null), 3)
    }

    /**
     * classId 1 registers the token, together with whether notifications are currently enabled,
     * through the controller in [payload]. A failed task only logs. Every other id tells the
     * service in [owner] to finish the intent task in [payload].
     */
    override fun onComplete(task: PendingTask) {
        if (classId == 1) {
            if (!task.isSuccessful()) {
                AppLog.tree.report("No Firebase token found")
            } else {
                val token = task.getResult() as String
                val registration = owner as PushRegistration
                val application = registration.application
                val areNotificationsEnabled = NotificationSettings(application).manager.areNotificationsEnabled()
                val callback = PushCallback(13)
                val resultCallback = registration.pushResultCallback
                (payload as CloseChannelController).registerPushInfo(token, areNotificationsEnabled, callback, resultCallback)
            }
        } else {
            (owner as IntentTaskService).finishTask(payload as Intent)
        }
    }

    /**
     * Records the load's format as pending, tagged with the session id for its timeline and media
     * period. onIterationFinished later reports it. Events without a media period are ignored, and
     * the load must carry a non-null format. Track types not listed leave all pending formats
     * unchanged.
     */
    override fun invoke(listener: Any) {
        val metricsListener = listener as MetricsListener
        val eventTime = owner as EventTime
        val mediaPeriodId = eventTime.mediaPeriodId
        if (mediaPeriodId != null) {
            val loadData = payload as LoadData
            val format = loadData.format!!
            val timeline = eventTime.timeline
            val sessionId = metricsListener.sessionManager.getSessionId(timeline, mediaPeriodId)
            val pendingFormat = com.google.android.gms.measurement.internal.a_2(20, format, sessionId, false)
            when (loadData.trackType) {
                0, 2 -> metricsListener.pendingVideoFormat = pendingFormat
                1 -> metricsListener.pendingAudioFormat = pendingFormat
                3 -> metricsListener.pendingTextFormat = pendingFormat
            }
        }
    }

    /**
     * Starts the work that will resolve [completer] and returns a label string. classId 10
     * provides a surface, 11 posts CameraX initialisation, 7 initialises the GL renderer and 9
     * chains camera provider setup. Any other id only stores the completer in the payload's
     * AtomicReference, so whoever holds that reference can resolve it.
     */
    override fun attachCompleter(completer: concurrent.Completer): Any {
        if (classId == 10) {
            val preview = owner as TextureViewPreview
            CameraLog.log("TextureViewImpl", "Surface set on Preview.")
            val surfaceRequest = preview.surfaceRequest
            val executor = ExecutorProvider.direct()
            val consumer = CompleterConsumer(2, completer)
            val surface = payload as Surface
            surfaceRequest.provideSurface(surface, executor, consumer)
            return "provideSurface[request=" + preview.surfaceRequest + " surface=" + surface + "]"
        }
        if (classId == 11) {
            val cameraX = owner as androidx.camera.core.q_2
            val executor = cameraX.d
            // The start time is taken here and passed with the completer to the initialisation
            // task.
            val startTime = SystemClock.elapsedRealtime()
            val context = payload as Context
            executor.execute(androidx.camera.core.o_2(cameraX, context, executor, completer, startTime))
            return "CameraX initInternal"
        }
        if (classId == 7) {
            val rendererExecutor = owner as GlRendererExecutor
            rendererExecutor.execute(RendererTask(rendererExecutor, payload as androidx.camera.core.DynamicRange, completer, 6), SimpleTask(15))
            return "Init GlRenderer"
        }

        if (classId == 9) {
            val holder = owner as CameraProviderHolder
            val cameraX = payload as androidx.camera.core.q_2
            // The future chain and its listener are set up while holding the holder's lock.
            synchronized(holder.lock) {
                val chain = FutureChain.from(ResolvedFuture.nullFuture)
                val function = CameraFunction(9, cameraX)
                val executor = ExecutorProvider.direct()
                val transformed = FutureOps.transformAsync(chain, function, executor)
                val callback = CameraCallback(completer, 29, cameraX)
                val listenerExecutor = ExecutorProvider.direct()
                transformed.addListener(CallbackListener(transformed, 0, callback), listenerExecutor)
                return "ProcessCameraProvider-initializeCameraX"
            }
        }
        val surfaceRequest = owner as S_2
        (payload as AtomicReference<Any?>).set(completer)
        return "SurfaceRequest-surface-recreation(" + surfaceRequest.hashCode() + ")"
    }

    /**
     * A null snapshot is ignored. Otherwise the selfie is merged with the overlay view rendered
     * for the participant, and the result is saved through the share view model on the background
     * dispatcher, with a ShareCallback for the fragment.
     */
    override fun onSnapshotReady(bitmap: Bitmap?) {
        if (bitmap != null) {
            val fragment = owner as ScreenSlideShareResultSelfieFragment
            val selfieBitmap = BitmapConverter.convert(bitmap)
            val dynamicOverlayData: DynamicOverlayData = OverlayProvider.current()
            val participant = payload as Participant
            val context = fragment.requireContext()
            val combined = BitmapMerger.merge(selfieBitmap,
                BitmapConverter.convert(ViewRenderer.render(dynamicOverlayData.getOverlayView(context, participant))))
            val viewModel = fragment.viewModelLazy.value as ShareResultViewModel
            val callback = ShareCallback(fragment, 2)
            val scope = p0_2.m(viewModel)
            JobLauncher.launch(scope, BackgroundDispatcher.instance, null, SaveSelfieBlock(viewModel, combined, callback, null), 2)
        }
    }

    /**
     * Removes the request key from the pending map under the tracker's lock. It returns the same
     * task, so the chain continues with its result unchanged.
     */
    override fun then(task: PendingTask): Any {
        val tracker = owner as RequestTracker
        val key = payload as String
        synchronized(tracker) {
            (tracker.pendingRequests as KeyedArrayMap).remove(key)
            return task
        }
    }
}
