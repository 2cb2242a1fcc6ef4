package nu.veldezo.event_core.feature.share_result

import android.content.Intent
import android.net.Uri
import java.io.File
import nu.veldezo.event_core.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.idleWhile
import testing.launchApp
import testing.stopApp
import backend.BackendServer
import testing.open

/** The share-result card's image: a share request of the card page captures the card and shares it as a PNG. */
@RunWith(RobolectricTestRunner::class)
class ShareResultImageTest {
    private val backend = BackendServer()

    @After
    fun stop() = stopApp(backend)

    @Test
    fun shareRequestSharesTheCapturedCard() {
        val main = launchApp(backend.start())
        main.open(R.id.shareResultFragment)
        val page = main.supportFragmentManager.fragments.filterIsInstance<ScreenSlideShareResultEventFragment>().single()

        while (shadowOf(main).nextStartedActivity != null) Unit
        page.viewModel.shareRequests.tryEmit(true)
        idleWhile(10_000) { shadowOf(main).peekNextStartedActivity() == null }

        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("image/png", send.type)
        val uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)
        assertEquals(main.packageName + ".fileprovider", uri!!.authority)
        assertTrue(File(main.cacheDir, "images/share_result.png").length() > 0)
    }
}
