/*
 * Runs the whole share flow on a backend whose profile carries a participant, from selecting event
 * 106 through the timeline tab to the share-result page and the chooser it starts. Each step waits
 * with idleWhile on the state the next one needs: the current event, the timeline fragment, the
 * Compose entry at position 1, the share page's view, and the participant's name in its Compose
 * text. The share request is emitted on the page's ViewModel, and the test checks the resulting
 * chooser intent, its PNG stream and the cached file.
 */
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
import testing.withProfileParticipant
import backend.BackendServer
import testing.host
import testing.tapEntry
import com.google.android.material.bottomnavigation.BottomNavigationView
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import androidx.compose.ui.platform.ComposeView
import testing.composeTexts
import nu.veldezo.event_core.util.AppColors

/**
 * The share-result card (ComposeContentLambda 3): the timeline's share entry opens it for the user's own participant, the page
 * draws the participant's card once, and a share request captures it and shares it as a PNG.
 */
@RunWith(RobolectricTestRunner::class)
class ShareResultImageTest {
    // The user's profile has a participant of the event.
    private val backend = BackendServer().withProfileParticipant(3)

    @After
    fun stop() = stopApp(backend)

    @Test
    fun timelineShareOpensTheUsersCardAndSharesItsImage() {
        val main = launchApp(backend.start())
        main.viewModel.selectEvent(106)
        // selectEvent completes asynchronously; AppColors.currentEvent switching to 106 shows that
        // it has finished.
        idleWhile { AppColors.currentEvent.value?.id != 106L }
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.timelineFragment
        idleWhile { main.host.childFragmentManager.fragments.none { it is TimelineFragment } }
        val timeline = main.host.childFragmentManager.fragments.filterIsInstance<TimelineFragment>().single()
        // The share entry follows the event's chat entry.
        idleWhile { timeline.binding.recyclerView.findViewHolderForAdapterPosition(1)?.itemView !is ComposeView }
        timeline.tapEntry(1, R.string.timeline_share_result)

        idleWhile { main.supportFragmentManager.fragments.none { it is ScreenSlideShareResultEventFragment && it.view != null } }
        val page = main.supportFragmentManager.fragments.filterIsInstance<ScreenSlideShareResultEventFragment>().single()
        idleWhile { "Lotte Bakker" !in page.requireView().composeTexts() }
        // Counting exact matches catches the card being drawn twice.
        assertEquals(1, page.requireView().composeTexts().count { it == "Lotte Bakker" })

        // Drains the activities already started, so the next one seen comes from the share
        // request.
        while (shadowOf(main).nextStartedActivity != null) Unit
        page.viewModel.shareRequests.tryEmit(true)
        // A larger limit of 10_000 is passed here because rendering and writing the image happen
        // before the chooser starts.
        idleWhile(10_000) { shadowOf(main).peekNextStartedActivity() == null }

        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("image/png", send.type)
        val uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)
        // The stream is a content URI under the app's FileProvider authority, and the file behind
        // it sits in the cache's images folder.
        assertEquals(main.packageName + ".fileprovider", uri!!.authority)
        assertTrue(File(main.cacheDir, "images/share_result.png").length() > 0)
    }
}
