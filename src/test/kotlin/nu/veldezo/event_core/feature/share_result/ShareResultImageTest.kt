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
import testing.composeTexts
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.util.AppColors

/** The share-result card (ComposeContentLambda 3): the page draws the participant's card once, and a share request captures it and shares it as a PNG. */
@RunWith(RobolectricTestRunner::class)
class ShareResultImageTest {
    // The participant is one the user follows: the app stores those of the event.
    private val backend = BackendServer().apply { data.getJSONArray("participants").getJSONObject(3).put("followed", true) }

    @After
    fun stop() = stopApp(backend)

    @Test
    fun shareRequestSharesTheCapturedCard() {
        AppColors.currentEvent.value = Event(106, "Winter Trail Veluwe")
        val main = launchApp(backend.start())
        main.open(R.id.shareResultFragment)
        val page = main.supportFragmentManager.fragments.filterIsInstance<ScreenSlideShareResultEventFragment>().single()
        // Nothing in the app names the shared participant yet: the test does.
        page.viewModel.viewModelScope.launch { page.viewModel.participantsRepository.syncParticipants(106) }
        page.viewModel.timelineTrigger.value = 60001L
        idleWhile { "Lotte Bakker" !in page.requireView().composeTexts() }
        assertEquals(1, page.requireView().composeTexts().count { it == "Lotte Bakker" })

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
