package com.garnoro.close.ui.chat

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import chatdata.ChatMessage
import chatdata.ErrorResult
import com.garnoro.close.ui.chat.viewer.ImageViewerActivity
import com.garnoro.close.ui.chat.viewer.WebPageViewerActivity
import com.thecloseapp.close.channel.sdk.CloseChannelController
import nu.veldezo.event_core.R
import viewmodel.ChatViewModel

/**
 * The messages of a chat channel, the last one opened (the selected event's, which the timeline registers the user with),
 * with a field and a button to send one; links open in the web page viewer, images in the image viewer.
 */
open class ChatFragment : Fragment(), ChatHost {
    val viewModel by viewModels<ChatViewModel>()

    private var chat: CloseChannelController.ChannelView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val activity = requireActivity()
        val chat = CloseChannelController.getInstance(activity.application).channelView(activity, null)
            ?: return TextView(activity).apply { setText(R.string.chat_none) }
        this.chat = chat
        return LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            addView(chat.layout, LinearLayout.LayoutParams(-1, 0, 1f))
            addView(Button(activity).apply {
                setText(R.string.chat_send)
                setOnClickListener { chat.send() }
            })
        }
    }

    override fun onDestroyView() {
        chat?.close()
        chat = null
        super.onDestroyView()
    }

    override fun openUrl(url: String) {
        startActivity(Intent(requireContext(), WebPageViewerActivity::class.java).putExtra("url", url))
    }

    // A web page message without a page opens nothing.
    override fun openUrl(message: ChatMessage) {
        message.url?.let { openUrl(it) }
    }

    override fun goToImageViewer(image: ErrorResult) {
        startActivity(Intent(requireContext(), ImageViewerActivity::class.java).putExtra("url", image.url))
    }
}
