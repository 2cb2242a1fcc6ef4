/*
 * Drives the chat controller from start to finish under Robolectric: a user is registered, a chat
 * is opened, and the two services this starts are then created by hand. With those services
 * running, a pushed socket message reaches the controller's message list and a queued job runs.
 * The services' static running flags and the Koin context are shared by the whole process. stop()
 * resets them after each test so that later tests see no started service and no existing Koin
 * graph.
 */
package com.garnoro.close.application

import android.app.Activity
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import app.provider.ChannelGraph
import com.thecloseapp.close.channel.sdk.CloseChannelController
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Opening a chat starts the chat's socket and queue services; the socket delivers pushed messages, the queue runs its jobs. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChatServicesTest {
    /**
     * Application context of the Robolectric runtime; its package info is patched in the test
     * before anything reads the meta-data.
     */
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    @After
    fun stop() {
        BackgroundService.running = false
        QueueRunnerService.running = false
        org.koin.core.context.stopKoin()
    }

    @Test
    fun openingAChatStartsItsServices() {
        // The app's socket URL (manifest meta-data), read when the chat's graph is built.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!.metaData =
            Bundle().apply { putString("com.thecloseapp.close.channel.sdk.SOCKET_BASE_URL", "http://localhost:1") }
        val controller = CloseChannelController.getInstance(app)
        // The graph is assigned only after the meta-data is set, because the socket URL is read
        // when the graph is built.
        CloseChannelController.graph = ChannelGraph(app)
        controller.registerUser("u1", "Anna", {}, {})
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        controller.openChannelMessagesView(activity, "42", {}, {})
        // nextStartedService takes the next intent from the queue of started services, so the two
        // calls read them in start order. The assertion therefore also checks that the socket
        // service is started before the queue runner.
        val started = listOf(shadowOf(app).nextStartedService.component!!.className, shadowOf(app).nextStartedService.component!!.className)
        assertEquals(listOf(BackgroundService::class.java.name, QueueRunnerService::class.java.name), started)

        // Robolectric does not run a started service, so the socket service is built and given a
        // start command here. That yields the instance whose socket holds the registered
        // listeners.
        val socketService = Robolectric.buildService(BackgroundService::class.java).create().startCommand(0, 1).get().socketService
        val socket = socketService.socket!!
        // Each listener registered for "chat_message" is called with a message for chat "42", the
        // id opened above. The last entry in the controller's list for that chat must then carry
        // this text.
        socket.listeners("chat_message").forEach { it.call(JSONObject(mapOf("chatId" to "42", "text" to "Doors open", "senderName" to "Host"))) }
        assertEquals("Doors open", controller.messages("42").last().text)

        // With a count of one, await returns true only after the enqueued job has called
        // countDown. After five seconds await returns false and the assertion fails.
        val ran = CountDownLatch(1)
        (CloseChannelController.graph as ChannelGraph).queueServiceProvider.get().enqueue { ran.countDown() }
        Robolectric.buildService(QueueRunnerService::class.java).create().startCommand(0, 1)
        assertTrue(ran.await(5, TimeUnit.SECONDS))
    }
}
