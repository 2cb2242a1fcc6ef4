package com.garnoro.close.ui.chat

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import chatdata.ChatMessage
import chatdata.ErrorResult
import com.garnoro.close.ui.chat.viewer.ImageViewerActivity
import com.garnoro.close.ui.chat.viewer.WebPageViewerActivity
import viewmodel.ChatViewModel

/** The messages of a chat channel; links open in the web page viewer, images in the image viewer. */
open class ChatFragment : Fragment(), ChatHost {
    val viewModel by viewModels<ChatViewModel>()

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
