package app.event

import android.graphics.Bitmap

import androidx.lifecycle.p0_2

import actions.FragmentAction

import nu.veldezo.event_core.feature.share_result.ScreenSlideShareResultEventFragment

class ShareResultImageCollector(
    private val viewModel: bb.b_2,
    private val fragment: ScreenSlideShareResultEventFragment
) {
    suspend fun collect(scope: wd.w_2, enabled: Boolean) {
        // With enabled false, nothing is requested.
        if (!enabled) return

        // Request a capture and wait for the rendered image
        val deferred = wd.y_2.b()
        // The deferred goes out inside the request. Nothing here completes it, so s() waits for
        // the receiver to do so.
        viewModel.b.i(bb.a_2(deferred))
        try {
            // A null image launches nothing. Any Throwable raised from here on is caught, and
            // collect returns normally.
            val image: Bitmap? = V0.S_2.m(deferred.s() as V0.H_2)
            val shareViewModel = fragment.viewModel
            val onShareReady = FragmentAction(21, fragment)
            if (image != null) {
                wd.y_2.B(
                    p0_2.m(shareViewModel),
                    Dd.d_2.c,
                    null,
                    ShareBitmapJob(shareViewModel, image, onShareReady, null),
                    2
                )
            }
        } catch (e: Throwable) {
            // Capture failures are ignored
        }
    }
}
