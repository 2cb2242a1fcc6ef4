package app.event

import android.graphics.Bitmap

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import actions.FragmentAction

import nu.veldezo.event_core.feature.share_result.ScreenSlideShareResultEventFragment

class ShareResultImageCollector(
    private val viewModel: bb.b_2,
    private val fragment: ScreenSlideShareResultEventFragment
) {
    suspend fun collect(scope: CoroutineScope, enabled: Boolean) {
        // With enabled false, nothing is requested.
        if (!enabled) return

        // Request a capture and wait for the rendered image
        val deferred = CompletableDeferred<Any?>()
        // The deferred goes out inside the request. Nothing here completes it, so await() waits for
        // the receiver to do so.
        viewModel.b.i(bb.a_2(deferred))
        try {
            // A null image launches nothing. Any Throwable raised from here on is caught, and
            // collect returns normally.
            val image: Bitmap? = (deferred.await() as ImageBitmap).asAndroidBitmap()
            val shareViewModel = fragment.viewModel
            val onShareReady = FragmentAction(21, fragment)
            if (image != null) {
                shareViewModel.viewModelScope.launch(
                    Dispatchers.IO,
                    block = ShareBitmapJob(shareViewModel, image, onShareReady, null),
                )
            }
        } catch (e: Throwable) {
            // Capture failures are ignored
        }
    }
}
