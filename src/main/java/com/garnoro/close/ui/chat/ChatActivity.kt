package com.garnoro.close.ui.chat

import android.os.Bundle
import app.ui7.ImmersiveActivity
import com.thecloseapp.close.channel.sdk.CloseChannelController
import logging.LogTrees

/** The chat space: the messages of the channel in extra "channel_id" (the last one when absent). */
class ChatActivity : ImmersiveActivity(1) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CloseChannelController.getInstance(this).openChannelMessagesView(this, intent.getStringExtra("channel_id"), {}) {
            LogTrees.logWarningException(IllegalStateException(it))
            finish()
        }
    }
}
