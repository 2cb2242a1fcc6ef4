package tasks

import com.garnoro.close.application.BackgroundService
import constants.ConnectionState
import io.socket.thread.EventThread

/** Runs every second while the chat's background service is up: reopens the socket once it has disconnected. */
class PollTask(private val service: BackgroundService) : java.util.TimerTask() {
    override fun run() {
        if (!BackgroundService.running) return
        val socketService = try {
            service.socketService
        } catch (e: UninitializedPropertyAccessException) {
            return
        }
        val socket = socketService.socket ?: return
        if (socketService.connectionState == ConnectionState.DISCONNECTED) {
            socketService.connectionState = ConnectionState.CONNECTING
            EventThread.exec { socket.open() }
        }
    }
}
