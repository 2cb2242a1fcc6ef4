// Stand-in for the Close Channel SDK's CloseChannelController (the SDK is not served): a small chat that keeps channels and messages in memory.
package com.thecloseapp.close.channel.sdk

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.chat.binder.ShopProductMessageBinder
import app.chat2.ChatTracker
import com.garnoro.close.R
import content.ChatMessageContent
import content.ShopProductContent
import model.ChatMessage
import model.ProductInfo
import viewmodel.ChatViewModel
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import java.util.Date
import session.AuthSession
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

class CloseChannelController private constructor(context: Context) {
    @JvmField
    val context: Context = context.applicationContext ?: context
    @JvmField
    val config = CloseChannelConfig.from(this.context)

    var userId: String? = null
        private set
    var nickname: String? = null
        private set
    var pushToken: String? = null
        private set
    var pushEnabled = false
        private set
    var lastChannelId: String? = null
        private set

    private val channels = LinkedHashMap<String, MutableList<Message>>()
    private val listeners = CopyOnWriteArrayList<(Message) -> Unit>()

    /** A chat message; [product] is the shop product a shop message offers. */
    class Message(
        val channelId: String, val senderId: String, val senderName: String?, val text: String, val sentAt: Date,
        val product: ProductInfo? = null,
    )

    /**
     * Registers the app user under [externalId] (a new id when null); the user id is the session's
     * token for the chat socket. [onSuccess] gets the user id.
     */
    fun registerUser(externalId: String?, nickname: String?, onSuccess: (String) -> Unit, onError: (Throwable) -> Unit) {
        val id = externalId ?: userId ?: UUID.randomUUID().toString()
        synchronized(this) {
            userId = id
            this.nickname = nickname
        }
        AuthSession.token = id
        onSuccess(id)
    }

    /** The registered user joins [channelId], which becomes the last channel (the one opened without an id). */
    fun joinChannel(channelId: String) {
        synchronized(this) {
            channels.getOrPut(channelId) { mutableListOf() }
            lastChannelId = channelId
        }
    }

    fun registerPushInfo(token: String, enabled: Boolean, onSuccess: () -> Unit, onError: (Throwable) -> Unit = {}) {
        if (token.isBlank()) {
            onError(IllegalArgumentException("empty push token"))
            return
        }
        synchronized(this) {
            pushToken = token
            pushEnabled = enabled
        }
        onSuccess()
    }

    fun channelIds(): List<String> = synchronized(this) { channels.keys.toList() }

    fun messages(channelId: String): List<Message> = synchronized(this) { channels[channelId]?.toList().orEmpty() }

    fun addMessageListener(listener: (Message) -> Unit) {
        listeners += listener
    }

    fun removeMessageListener(listener: (Message) -> Unit) {
        listeners -= listener
    }

    /** Stores [text] in the channel as sent by the registered user and delivers it to the listeners. */
    fun sendMessage(channelId: String, text: String): Message {
        val sender = userId ?: throw IllegalStateException("registerUser has not been called")
        return Message(channelId, sender, nickname, text, Date()).also { deliver(it) }
    }

    /** Stores [message] in its channel and hands it to the listeners. */
    fun deliver(message: Message) {
        synchronized(this) {
            channels.getOrPut(message.channelId) { mutableListOf() } += message
            lastChannelId = message.channelId
        }
        listeners.forEach { it(message) }
    }

    /** Shows the messages of [channelId] (the last opened channel when null) with a field to send one. */
    fun openChannelMessagesView(activity: Activity, channelId: String?, onSuccess: () -> Unit, onError: (Throwable) -> Unit) {
        val chat = channelView(activity, channelId)
            ?: return onError(IllegalStateException(if (userId == null) "registerUser has not been called" else "no channel opened yet"))
        val dialog = AlertDialog.Builder(activity)
            .setTitle(chat.channelId)
            .setView(chat.layout)
            .setPositiveButton(android.R.string.ok, null)
            .setNegativeButton(android.R.string.cancel, null)
            .setOnDismissListener { chat.close() }
            .show()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener { chat.send() }
        onSuccess()
    }

    /** The chat of [channelId] (the last opened channel when null) as a view (the SDK's chat screen shows it); null before registerUser or any channel. */
    fun channelView(activity: Activity, channelId: String?): ChannelView? {
        val id = channelId ?: lastChannelId
        if (id == null || userId == null) return null
        joinChannel(id)
        return ChannelView(activity, id).also { startServices() }
    }

    /** A channel's messages, kept current until [close], its shop messages, and [input] to write one ([send]). */
    inner class ChannelView(activity: Activity, val channelId: String) {
        private val list = TextView(activity)
        val input = EditText(activity)
        val layout = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            addView(ScrollView(activity).apply { addView(list) }, LinearLayout.LayoutParams(-1, 0, 1f))
            if (activity is FragmentActivity) addShopMessages(activity, channelId, this)
            addView(input)
        }
        private val listener: (Message) -> Unit = { if (it.channelId == channelId) activity.runOnUiThread { refresh() } }

        init {
            refresh()
            addMessageListener(listener)
        }

        private fun refresh() {
            list.text = messages(channelId).joinToString("\n") { "${DateFormat.format("HH:mm", it.sentAt)} ${it.senderName ?: it.senderId}: ${it.text}" }
        }

        fun send() {
            val text = input.text.toString().trim()
            if (text.isNotEmpty()) {
                sendMessage(channelId, text)
                input.text.clear()
            }
        }

        fun close() = removeMessageListener(listener)
    }

    /** The channel's shop messages, each in a chat_dialog view bound by the app's shop product message binder. */
    private fun addShopMessages(activity: FragmentActivity, channelId: String, layout: LinearLayout) {
        val viewModel = ViewModelProvider(activity)[ChatViewModel::class.java]
        messages(channelId).filter { it.product != null }.forEachIndexed { index, message ->
            val view = LayoutInflater.from(activity).inflate(R.layout.chat_dialog, layout, false)
            val chatMessage = ChatMessage(
                index.toLong(), channelId.toLongOrNull() ?: 0L, "shop_product", message.senderId, message.sentAt, message.text,
            )
            ShopProductMessageBinder(viewModel, activity, viewModel.quantityStorage, activity, ChatTracker(null))
                .bind(view, ChatMessageContent(chatMessage, product = ShopProductContent(message.product!!)))
            layout.addView(view)
        }
    }

    /** Starts the SDK's socket and outgoing-queue services (they run while the chat is in use). */
    private fun startServices() {
        for (name in SERVICES) {
            try {
                context.startService(Intent().setClassName(context, name))
            } catch (e: IllegalStateException) {
                // the app is in the background; the services start with the next opened chat
            }
        }
    }

    fun resetOpenAndCreatedValues() {
        isJustOpened = false
        isJustCreated = false
    }

    companion object {
        /** True from the start of the process until [resetOpenAndCreatedValues]. */
        @JvmStatic
        var isJustCreated = true
            private set
        /** True whenever the app comes to the foreground, until [resetOpenAndCreatedValues]. */
        @JvmStatic
        var isJustOpened = true
            private set
        /** The SDK's object graph (services, DAOs); set by the app's DI when it builds the graph. */
        @JvmStatic
        var graph: Any? = null

        @Volatile
        private var instance: CloseChannelController? = null

        private val SERVICES = listOf(
            "com.garnoro.close.application.BackgroundService",
            "com.garnoro.close.application.QueueRunnerService",
        )
        private const val GRAPH = "app.provider.ChannelGraph"

        @JvmStatic
        fun getInstance(context: Context): CloseChannelController =
            instance ?: synchronized(this) {
                instance ?: CloseChannelController(context).also {
                    instance = it
                    // The SDK builds its object graph (the app's copy of it, by name) on first use.
                    if (graph == null) {
                        graph = try {
                            Class.forName(GRAPH).getConstructor(Context::class.java).newInstance(it.context)
                        } catch (e: ClassNotFoundException) {
                            null
                        }
                    }
                    Handler(Looper.getMainLooper()).post {
                        ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
                            override fun onStart(owner: LifecycleOwner) {
                                isJustOpened = true
                            }
                        })
                    }
                }
            }
    }
}
