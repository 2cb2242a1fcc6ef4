/*
 * Plays the video at the given address in a full-screen VideoView with playback controls.
 */
package com.garnoro.close.ui.chat.viewer

import android.net.Uri
import android.os.Bundle
import android.widget.MediaController
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity

/** Plays the chat video at extra "url". */
class VideoViewerActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val video = VideoView(this)
        setContentView(video)
        // The controls are anchored to the video view so they appear over it.
        video.setMediaController(MediaController(this).also { it.setAnchorView(video) })
        intent.getStringExtra("url")?.let { video.setVideoURI(Uri.parse(it)) }
        // Without a url no source is set, and start plays nothing.
        video.start()
    }
}
