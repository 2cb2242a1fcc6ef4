/*
 * Runs an unbound Android service that, on the first start per process, fetches a QueueService
 * from the CloseChannelController graph. It then launches QueueRunJob on GlobalScope with
 * Dispatchers.IO, passing a ServiceCallback that holds this service. The volatile running flag
 * blocks repeat launches until onDestroy clears it.
 */
package com.garnoro.close.application

import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.chat.QueueRunJob
import app.chat.QueueService
import app.provider.ChannelGraph
import callback.ServiceCallback
import com.thecloseapp.close.channel.sdk.CloseChannelController
import java.util.Timer
import tasks.QueueTask
import ui.DebugUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class QueueRunnerService : Service() {
    @JvmField
    var timer: Timer? = null
    @JvmField
    var task: QueueTask? = null
    lateinit var queueService: QueueService

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onDestroy() {
        // Clearing the flag lets the next start command launch a fresh job.
        running = false
        DebugUtils.logLevel
        task?.let {
            it.cancel()
            task = null
        }
        timer?.let {
            it.cancel()
            timer = null
        }
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // While running is set, repeat start commands launch no second job and only return
        // START_STICKY.
        if (!running) {
            running = true
            CloseChannelController.getInstance(application)
            queueService = (CloseChannelController.graph as ChannelGraph).queueServiceProvider.get()
            val service = queueService

            // The callback keeps a reference to this service instance and is handed to the job.
            val callback = ServiceCallback(19, this)
            // runs the queue in a background coroutine
            GlobalScope.launch(Dispatchers.IO, block = QueueRunJob(service, callback, null))
        }
        return START_STICKY
    }

    companion object {
        @JvmField
        @Volatile
        var running = false
    }
}
