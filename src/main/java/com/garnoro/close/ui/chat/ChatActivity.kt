package com.garnoro.close.ui.chat

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.thecloseapp.close.channel.sdk.CloseChannelController
import logging.LogTrees

/** The chat space: the messages of the channel in extra "channel_id" (the last one when absent). */
class ChatActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CloseChannelController.getInstance(this).openChannelMessagesView(this, intent.getStringExtra("channel_id"), {}) {
            LogTrees.logWarningException(IllegalStateException(it))
            finish()
        }
    }
}
