/*
 * Runs an unbound Android service that, on the first start per process, schedules a PollTask every
 * second and opens a WebSocket-only Socket.IO connection authenticated with the session token. The
 * volatile companion flag running keeps repeated start commands from setting things up twice. The
 * SocketService from the CloseChannelController graph holds the socket, which the listeners and
 * onDestroy then reach through it. onDestroy clears the flag, cancels the poll and timer and
 * closes the socket, and a failed setup undoes the same steps.
 */
package com.garnoro.close.application

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.util.Log
import app.chat.ChatMessageListener
import app.chat.SocketErrorListener
import app.chat.SocketService
import app.chat.SocketStateListener
import app.provider.ChannelGraph
import com.thecloseapp.close.channel.sdk.CloseChannelController
import io.socket.client.IO
import io.socket.client.n_2
import java.util.Timer
import session.AuthSession
import tasks.PollTask
import io.socket.thread.EventThread as EventQueue
import ui.DebugUtils

class BackgroundService : Service() {
    /**
     * Created on a successful first start; cancelled and set to null in onDestroy or when socket
     * setup throws.
     */
    @JvmField
    var timer: Timer? = null
    @JvmField
    var pollTask: PollTask? = null
    /**
     * Assigned only by a start that sets running, so onDestroy checks isInitialized before reading
     * it.
     */
    lateinit var socketService: SocketService

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onDestroy() {
        // Cleared first, so the next start command runs the whole setup again.
        running = false
        DebugUtils.logLevel
        pollTask?.let {
            it.cancel()
            pollTask = null
        }
        timer?.let {
            it.cancel()
            timer = null
        }
        if (::socketService.isInitialized) {
            socketService.socket?.let {
                // closes the socket on its event thread
                EventQueue.exec(n_2(1, it))
            }
        }
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // Because running is shared across the process, later start commands only return
        // START_STICKY.
        if (!running) {
            running = true
            CloseChannelController.getInstance(application)
            socketService = (CloseChannelController.graph as ChannelGraph).socketServiceProvider.get()

            timer = Timer()
            val task = PollTask(this)
            pollTask = task
            // With a delay of 0 and a period of 1000 ms, the first poll runs at once and then
            // roughly every second on the timer thread.
            timer?.schedule(task, 0L, 1000L)
            val service = socketService
            try {
                val baseUrl = service.config.socket_base_url
                val options = IO.Options()
                // The client may use only the WebSocket transport, with no HTTP long-polling
                // fallback.
                options.transports = arrayOf("websocket")
                val auth = HashMap<String, String>()
                auth["token"] = AuthSession.token
                options.auth = auth
                val socket = IO.socket(baseUrl, options)
                // Stored before the listeners are added, because those registrations go through
                // service.socket.
                service.socket = socket
                // The same listener classes are reused with an int per event: 0 for connect and
                // connect_error, 1 for disconnect and exception.
                socket.on("connect", SocketStateListener(service, 0))
                service.socket?.on("disconnect", SocketStateListener(service, 1))
                service.socket?.on("connect_error", SocketErrorListener(0))
                service.socket?.on("exception", SocketErrorListener(1))
                service.socket?.on("chat_message", ChatMessageListener(service, this))
                // All listeners are registered before the socket is opened.
                service.socket?.let {
                    // opens the socket on its event thread
                    EventQueue.exec(n_2(0, it))
                }
            } catch (ex: Exception) {
                DebugUtils.logLevel
                Log.e("BackgroundService", "Socket setup failed", ex)
                pollTask?.cancel()
                pollTask = null
                timer?.cancel()
                timer = null
                running = false
            }
        }
        return START_STICKY
    }

    companion object {
        @JvmField
        @Volatile
        var running = false
    }
}
