/*
 * Routes many unrelated callback interfaces through one class. Methods that branch on kind cast
 * target to the type that kind expects, so a mismatched kind and target fails with a
 * ClassCastException only when the callback fires. Several methods ignore kind and always cast
 * target the same way. The class keeps no mutable state of its own: everything it changes lives on
 * target or on the arguments. doSend performs a complete gzip-compressed JSON POST and turns
 * connect and encode failures into status codes instead of throwing.
 */
package app.dispatch2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.RemoteException
import android.util.Log
import android.view.Display
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import androidx.camera.camera2.internal.J_2
import androidx.camera.core.impl.C_2
import androidx.camera.core.impl.D_2
import androidx.camera.core.q_2
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.q0_2
import app.dispatch.MultiTaskHandler
import cct.BatchedRequest
import cct.LogResponseParser
import chain.AsyncTransform
import checks.Checks
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.android.gms.tasks.RuntimeExecutionException
import com.google.common.util.concurrent.f
import com.google.firebase.encoders.EncodingException
import concurrent.FutureCompleter
import concurrent.FutureResolver
import contexts.ContextUtils
import encoding.EncoderWrapper
import handlers.CursorRowHandler
import http.HttpResult
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.ScheduledFuture
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import json.JsonEncoderConfig
import json.JsonEncoderContext
import logging.TransportLog
import maps.GoogleMap
import media.ListenerEvent
import media.MediaLog
import messaging.PendingRequest
import messaging.ValueHolder
import messaging.WakefulIntents
import metadata.TimedMetadata
import metrics.ClientMetricsData
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.plus.compare.CompareFragment
import nu.veldezo.event_core.feature.share_result.ScreenSlideShareResultEventFragment
import nu.veldezo.event_core.feature.share_result.ScreenSlideShareResultSelfieFragment
import nu.veldezo.event_core.feature.share_result.ShareResultFragment
import nu.veldezo.event_core.feature.shortcut.ShortcutListFragment
import nu.veldezo.event_core.feature.timetable.TimetableFragment
import nu.veldezo.sportid.register.RegisterActivity
import persistence.EventStore
import player.MediaInfo
import player.PlayerComponent
import player.PlayerListener
import preview.TextureViewPreview
import provider.CameraProviderHolder
import results.ActivityOutcome
import results.ResultCallback
import com.google.android.datatransport.runtime.TransportContext as TransportTarget
import scheduling.ContextScheduler
import scheduling.UploadRunner
import sync.GuardedAction
import tasks.TaskCompleteListener
import tasks.TaskContinuation
import tasks.TaskImpl
import text.CueGroupData
import transforms.Transform
import transport.AnalyticsEvent
import results.ResultHandler
import video.FrameReleaseHelper
import viewcompat.InsetsListener
import viewcompat.InsetsSnapshot
import app.event.EventViewModel

/**
 * Universal callback adapter: one type that implements several different callback interfaces.
 *   The behaviour is selected by the constant value `kind`.
 */
class CallbackAdapter(val kind: Int, val target: Any):
    q0_2, InsetsListener, ResultCallback, AsyncTransform, Transform,
    FutureResolver, C_2, GuardedAction, TaskContinuation, TaskCompleteListener,
    ListenerEvent
{
    // Sets the insets from insets.impl.getInsets(7) as margins on a container view of the fragment
    // that kind selects. It returns the insets unchanged, so they are not consumed. Any kind other
    // than 3, 4 or 20 is treated as a TimetableFragment.
    override fun onApplyInsets(rootView: View, insets: InsetsSnapshot): InsetsSnapshot {
        when (kind) {
            3 -> {
                val f = target as ShareResultFragment

                // Use correct margins to view
                val systemBarInsets = insets.impl.getInsets(7)
                val qrLayout = f.binding.content
                // Only the left, right and top margins change; the bottom margin keeps its layout
                // value.
                qrLayout.updateLayoutParams<MarginLayoutParams> {
                    leftMargin = systemBarInsets.left
                    rightMargin = systemBarInsets.right
                    topMargin = systemBarInsets.top
                }

                return insets
            }
            4 -> {
                val f = target as ShortcutListFragment
                val systemBarInsets = insets.impl.getInsets(7)
                val qrLayout = f.binding.container
                qrLayout.updateLayoutParams<MarginLayoutParams> {
                    leftMargin = systemBarInsets.left
                    rightMargin = systemBarInsets.right
                    topMargin = systemBarInsets.top
                }
                return insets
            }
            20 -> {
                val f = target as CompareFragment
                val systemBarInsets = insets.impl.getInsets(7)
                val compareNameRecyclerView = f.binding.container
                compareNameRecyclerView.updateLayoutParams<MarginLayoutParams> {
                    leftMargin = systemBarInsets.left
                    rightMargin = systemBarInsets.right
                    topMargin = systemBarInsets.top
                }

                return insets
            }
            else -> {
                val f = target as TimetableFragment
                val systemBarInsets = insets.impl.getInsets(7)
                val rv = f.binding.container
                rv.updateLayoutParams<MarginLayoutParams> {
                    // The top margin is the inset plus a dimension resource. For example, a 24 px
                    // inset and a 16 px dimension give 40 px. The side margins are left as they
                    // were.
                    topMargin = systemBarInsets.top + f.resources.getDimensionPixelSize(2131166153)
                }
                return insets
            }
        }
    }

    // Kind 1 only signals the share-result view model's event channel. Every other kind takes the
    // selfie-fragment path, which snapshots the map for the current participant.
    override fun a(bundle: Bundle?, result: String?) {
        when (kind) {
            1 -> {
                val vm = (target as ScreenSlideShareResultEventFragment).viewModel
                // trySend does not suspend. If the channel cannot accept the value, the send fails
                // and its result is not checked here.
                vm.eventChannel.trySend(true)
            }
            else -> {
                val f = target as ScreenSlideShareResultSelfieFragment
                // Returns early without a snapshot when the timeline holds no participant.
                val participantId =
                    (f.viewModelLazy.value as EventViewModel).timeline.value as Participant?
                        ?: return
                // Also returns early if the fragment's map is still null.
                val map: GoogleMap = f.googleMap ?: return
                val callback = MultiTaskHandler(f, 8, participantId)
                // Requests a snapshot of the map through the map delegate (transaction 38)
                try {
                    map.snapshot(callback)
                } catch (e: RemoteException) {
                    // Rethrows the RemoteException as the unchecked RuntimeRemoteException, so it
                    // reaches callers as a runtime error.
                    throw RuntimeRemoteException(e)
                }
            }
        }
    }

    // Ignores its argument and returns target's j. The !! throws a NullPointerException while j is
    // null.
    override fun apply(t: Any): f {
        return (target as q_2).j!!
    }

    // Raises target's c by one while holding the monitor of target.a, then calls target.h with d
    // after the lock is released.
    override fun d(d: D_2) {
        val i = target as androidx.camera.core.C_2
        synchronized(i.a) {
            i.c++
        }
        i.h(d)
    }

    // Posts kE.requestBody as gzip-compressed JSON to kE.url and returns an HttpResult of status,
    // redirect URL and wait time. Connection failures become status 500 and encoding or write
    // failures become 400. Errors after the body is sent, such as reading the response, still
    // propagate as IOException.
    @Throws(IOException::class)
    fun doSend(kE: AnalyticsEvent): HttpResult {
        val c = target as TransportBackend
        val logger = TransportLog.tag("CctTransportBackend")
        if (Log.isLoggable(logger, 4)) {
            Log.i(logger, String.format("Making request to: %s", kE.url as URL))
        }
        val url = kE.url as URL
        val urlConnection = url.openConnection() as HttpURLConnection
        // The connect timeout is fixed at 30 seconds, while the read timeout comes from the
        // backend.
        urlConnection.connectTimeout = 30_000
        urlConnection.readTimeout = c.readTimeout
        urlConnection.doOutput = true
        // Redirects are not followed automatically. Codes 301, 302 and 307 are handed back to the
        // caller with the Location URL instead.
        urlConnection.instanceFollowRedirects = false
        urlConnection.requestMethod = "POST"
        urlConnection.setRequestProperty(
            "User-Agent", String.format("datatransport/%s android/", "3.1.9")
        )
        // The body below is always gzip-compressed, so this header must stay in step with it.
        urlConnection.setRequestProperty("Content-Encoding", "gzip")
        urlConnection.setRequestProperty("Content-Type", "application/json")
        urlConnection.setRequestProperty("Accept-Encoding", "gzip")

        // The API key header is added only when the event carries a key.
        val apiKey = kE.apiKey as String?
        if (apiKey != null) urlConnection.setRequestProperty("X-Goog-Api-Key", apiKey)

        try {
            // The inner use closes the gzip stream first, which writes its trailer. Without that
            // close the server would receive a truncated body.
            urlConnection.outputStream.use { outputStream ->
                GZIPOutputStream(outputStream).use { gzipStream ->
                    val encoderWrapper = c.dataEncoder
                    val requestBody = kE.requestBody as BatchedRequest
                    val writer = BufferedWriter(OutputStreamWriter(gzipStream))
                    val config = encoderWrapper.config as JsonEncoderConfig
                    // The encoder context is built from the wrapper's config, so its object, value
                    // and fallback encoders and its null-value setting all apply to this request.
                    val context = JsonEncoderContext(
                        writer,
                        config.objectEncoders,
                        config.valueEncoders,
                        config.fallbackEncoder,
                        config.ignoreNullValues
                    )
                    context.add(requestBody)
                    // close and flush push the buffered JSON through the writer into the gzip
                    // stream before the stream is closed.
                    context.close()
                    context.writer.flush()
                }
            }
        } catch (e: ConnectException) {
            TransportLog.error("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return HttpResult(500, null, 0L)
        } catch (e: UnknownHostException) {
            TransportLog.error("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return HttpResult(500, null, 0L)
        } catch (e: EncodingException) {
            TransportLog.error("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return HttpResult(400, null, 0)
        } catch (e: IOException) {
            TransportLog.error("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return HttpResult(400, null, 0)
        }
        val responseCode = urlConnection.responseCode
        val logger1 = TransportLog.tag("CctTransportBackend")
        if (Log.isLoggable(logger1, 4)) {
            Log.i(logger1, String.format("Status Code: %d", responseCode))
        }
        TransportLog.debug(
            "CctTransportBackend",
            "Content-Type: %s",
            urlConnection.getHeaderField("Content-Type")
        )
        TransportLog.debug(
            "CctTransportBackend",
            "Content-Encoding: %s",
            urlConnection.getHeaderField("Content-Encoding")
        )
        // For example, a 307 returns HttpResult(307, Location URL, 0), and the response body is
        // never read.
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            val urlConnection1 = urlConnection.getHeaderField("Location")
            return HttpResult(responseCode, URL(urlConnection1), 0L)
        }
        // Any other non-200 status, including other 2xx codes, returns with no URL and a zero
        // wait.
        if (responseCode != 200) {
            return HttpResult(responseCode, null, 0L)
        }
        val endTimeMs = urlConnection.inputStream.use { input ->
            val inputBuffer = if ("gzip" == urlConnection.getHeaderField("Content-Encoding")) {
                GZIPInputStream(input)
            } else {
                input
            }
            inputBuffer.use { inputBuffer2 ->
                LogResponseParser.parse(BufferedReader(InputStreamReader(inputBuffer2))).nextRequestWaitMillis
            }
        }
        // Only a 200 response carries the wait value parsed from nextRequestWaitMillis; every
        // other return uses 0.
        return HttpResult(responseCode, null, endTimeMs)
    }

    // Kind 17 completes the wakeful intent, and kind 18 resolves the pending request with a null
    // result. Every other kind cancels target as a ScheduledFuture without interrupting a task
    // that is already running.
    override fun onTaskDone(task: TaskImpl) {
        when (kind) {
            17 -> {
                WakefulIntents.complete(target as Intent)
            }
            18 -> run {
                val request = target as PendingRequest
                request.completion.setResult(null)
            }
            else -> {
                (target as ScheduledFuture<*>).cancel(false)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (kind) {
            25 -> (p1 as PlayerListener).onMediaInfoChanged(target as MediaInfo)
            // The cast to List<Nothing> is unchecked, so element types are not verified here.
            26 -> (p1 as PlayerListener).onCueList(target as List<Nothing>)
            27 -> (p1 as PlayerListener).onCueGroup(target as CueGroupData)
            28 -> (p1 as PlayerListener).onMediaInfoChanged((target as PlayerComponent).player.mediaInfo)
            else -> (p1 as PlayerListener).onTimedMetadata(target as TimedMetadata)
        }
    }

    // Stores the completer on the preview so that a later frame can resolve it, then returns a
    // fixed label string.
    override fun attachCompleter(completer: FutureCompleter): Any {
        (target as TextureViewPreview).nextFrameCompleter.set(completer)

        return "textureViewImpl_waitForNextFrame"
    }

    // Kind 7 passes the email extra back to the caller only when the result code is RESULT_OK. Any
    // other code leaves the activity open with no result set. All other kinds hand the outcome to
    // a ResultHandler.
    public override fun onActivityResult(result: Any) {
        when (kind) {
            7 -> {
                val result = result as ActivityOutcome
                when (result.resultCode) {
                    Activity.RESULT_OK -> {
                        val a = target as RegisterActivity
                        val data = Intent()
                        // If the returned data is null or lacks the extra, null is stored under
                        // the same key.
                        data.putExtra(
                            "extra_email",
                            result.data?.getStringExtra("extra_email")
                        )
                        a.setResult(Activity.RESULT_OK, data)
                        a.finish()
                    }
                }
            }
            else -> {
                (target as ResultHandler).invoke(result as ActivityOutcome)
            }
        }
    }

    @Throws(IOException::class)
    override fun getResult(task: TaskImpl): Any {
        val result = synchronized(task.lock) {
            // On an unfinished task, checkState fails immediately instead of waiting.
            Checks.checkState("Task is not yet complete", task.complete)
            if (task.canceled) {
                throw CancellationException("Task is already canceled.")
            }
            // An IOException from the task is rethrown as itself so callers can catch it directly.
            // Any other exception is wrapped in RuntimeExecutionException.
            if (IOException::class.java.isInstance(task.exception)) {
                throw IOException::class.java.cast(task.exception)
            }
            val exception = task.exception
            if (exception != null) {
                throw RuntimeExecutionException(exception)
            }
            task.result
        }
        // A null result is reported as SERVICE_NOT_AVAILABLE.
        val bundle = result as Bundle? ?: throw IOException("SERVICE_NOT_AVAILABLE")
        var string = bundle.getString("registration_id")
        // Keys are checked in order: registration_id, then unregistered, then error. For example,
        // a bundle holding only error=RST raises INSTANCE_ID_RESET.
        if (string == null) {
            string = bundle.getString("unregistered")
            if (string == null) {
                val error = bundle.getString("error")
                if ("RST" == error) {
                    throw IOException("INSTANCE_ID_RESET")
                }
                if (error != null) {
                    throw IOException(error)
                }
                // A bundle with none of the three keys is logged with a stack trace and reported
                // as SERVICE_NOT_AVAILABLE.
                Log.w("FirebaseMessaging", "Unexpected response: $bundle", Throwable())
                throw IOException("SERVICE_NOT_AVAILABLE")
            }
        }
        return string
    }

    // Stores the incoming config on the shared CameraProviderHolder instance and returns that same
    // instance.
    override fun transform(cameraXConfig: Any): Any {
        val cameraXConfig = cameraXConfig as q_2
        val application = CameraProviderHolder.instance
        application.cameraX = cameraXConfig
        ContextUtils.applicationContextOf(target as Context)
        return application
    }

    // Runs the store task that kind selects and returns its result. Kind 12 loads dropped-event
    // metrics. Kind 13 purges old events and returns the deleted row count. Kind 14 clears dropped
    // counts and records the upload time. Any other kind schedules each stored transport context.
    override fun execute(): Any? {
        when (kind) {
            12 -> {
                val g = target as EventStore
                val hashMap = HashMap<Any?, Any?>()
                // This accumulator goes to the row handler along with hashMap, starting with an
                // empty log-source metrics list.
                val aE = ValueHolder(12, false)
                aE.window = null
                aE.logSourceMetrics = ArrayList()
                aE.globalMetrics = null
                aE.appNamespace = ""
                val database = g.database
                // Each branch commits only if setTransactionSuccessful runs. An exception before
                // that point makes endTransaction roll the work back.
                database.beginTransaction()
                val metrics = try {
                    val loaded = EventStore.tryWithCursor(
                        database.rawQuery(
                            "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            arrayOf<String>()
                        ), CursorRowHandler(g, hashMap, aE, 9)
                    ) as ClientMetricsData
                    database.setTransactionSuccessful()
                    loaded
                } finally {
                    database.endTransaction()
                }
                return metrics
            }
            13 -> {
                val g = target as EventStore
                // The cutoff is the current time minus the cleanup age. For example, a time of
                // 1,000,000 ms and an age of 600,000 ms removes events older than 400,000 ms.
                val l = g.clock.getTime() - g.config.eventCleanUpAge
                val database = g.database
                database.beginTransaction()
                val delete = try {
                    val args = arrayOf(l.toString())
                    val cursor = database.rawQuery(
                        "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                        args
                    )
                    try {
                        // Dropped counts are recorded per transport before the delete and inside
                        // the same transaction, so the counts and the deletion commit or roll back
                        // together.
                        while (cursor.moveToNext()) {
                            val i5 = cursor.getInt(0)
                            val string2 = cursor.getString(1)
                            g.recordDropped(i5, LogEventDropped.Reason.MESSAGE_TOO_OLD, string2)
                        }
                    } finally {
                        cursor.close()
                    }
                    // Uses the same cutoff argument as the count query, so the rows deleted are
                    // the ones just counted.
                    val deleted = database.delete("events", "timestamp_ms < ?", args)
                    database.setTransactionSuccessful()
                    deleted
                } finally {
                    database.endTransaction()
                }
                return delete
            }
            14 -> {
                val i = target as UploadRunner
                val store = i.metricsStore as EventStore
                val database = store.database
                database.beginTransaction()
                try {
                    database
                        .compileStatement("DELETE FROM log_event_dropped")
                        .execute()
                    // Records the upload time in the same transaction as the clear, so a failure
                    // leaves both unchanged.
                    database
                        .compileStatement(
                            "UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.getTime()
                        )
                        .execute()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return null
            }
            else -> {
                val j = target as ContextScheduler
                // All contexts are read in a store transaction before any scheduling starts.
                val contexts = (j.store as EventStore).inTransaction(J_2(10)) as Iterable<*>
                val iterator = contexts.iterator()
                while (iterator.hasNext()) {
                    val transportTarget = iterator.next() as TransportTarget
                    val scheduler = j.scheduler
                    // Each context is scheduled with the arguments 1 and false.
                    scheduler.schedule(transportTarget, 1, false)
                }
                return null
            }
        }
    }

    // Derives the vsync period from the display's refresh rate. For example, 60 Hz gives
    // 16,666,666 ns and an offset of 13,333,332 ns after integer division.
    fun onDisplayChanged(display: Display?) {
        val x = target as FrameReleaseHelper
        if (display != null) {
            x.vsyncDurationNs = (1000000000.0 / display.refreshRate).toLong() // Periode refresh rate
            x.vsyncOffsetNs = x.vsyncDurationNs * 80 / 100 // 80% of the period
        } else {
            MediaLog.warn("VideoFrameReleaseHelper", "Unable to query display refresh rate")
            // Without a display, both fields are set to the same fixed negative value instead of a
            // derived period.
            x.vsyncDurationNs = -9223372036854775807L
            x.vsyncOffsetNs = -9223372036854775807L
        }
    }
}
