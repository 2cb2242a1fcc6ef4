/*
 * Exercises the selfie actions bottom sheet and the selfie screen against the local backend. Each
 * test launches the app and reaches the sheet either by navigating with a selfieId or through
 * openTimelineSelfie. It reads the sheet's rows with rows(), clicks one and checks what follows:
 * the share chooser's extras, the backend's timeline items or stored selfies, or the navigation
 * destination. Photos come from fake camera results carrying a 40 by 40 bitmap in the "data"
 * extra.
 */
package nu.veldezo.event_core.feature.account

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.descendants
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.event_core.feature.selfie.SelfieFragment
import nu.veldezo.event_core.feature.selfie_action.SelfieActionBottomSheetFragment
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import nu.veldezo.event_core.util.AppColors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.host
import testing.idleWhile
import testing.launchApp
import testing.open
import testing.page
import testing.stopApp

/** The selfie actions sheet: it lists share / remove / new, "share" hands the selfie to the share sheet, "remove" (confirmed) removes a timeline selfie; the selfie screen shares a content:// URI. */
@RunWith(RobolectricTestRunner::class)
class SelfieActionTest {
    private val backend = BackendServer()

    @After
    fun stop() = stopApp(backend)

    @Test
    fun shareHandsTheSelfieToTheShareSheet() {
        val main = launchApp(backend.start())
        // The sheet takes its selfie from the "selfieId" argument, and the share text asserted
        // below is this id, 7, as a string.
        main.navController.navigate(R.id.selfieActionBottomSheetFragment, Bundle().apply { putLong("selfieId", 7L) })
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val rows = rows(main)
        // Row order matters, because the tests click index 0 to share, 1 to remove and 2 to add a
        // selfie.
        assertEquals(listOf("Share selfie", "Remove selfie", "Add selfie to profile"), rows.map { it.text.toString() })

        rows[0].performClick()
        val chooser = shadowOf(main).nextStartedActivity
        // The chooser wraps the real share intent in EXTRA_INTENT, so the text is read from that
        // inner intent.
        assertEquals("7", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
    }

    /** The selfie screen: a photo taken is shared through the app's FileProvider, as a content:// URI. */
    @Test
    fun selfieIsSharedAsAContentUri() {
        val main = launchApp(backend.start())
        val selfie = main.open(R.id.selfieFragment)!!.requireView()
        selfie.findViewById<View>(R.id.take).performClick()
        val camera = shadowOf(main).nextStartedActivityForResult
        // The camera intent is also in the queue of started activities. Clearing the queue makes
        // the peek below wait for the share chooser alone.
        shadowOf(main).clearNextStartedActivities()
        val photo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)
        shadowOf(main).receiveResult(camera.intent, Activity.RESULT_OK, Intent().putExtra("data", photo))
        shadowOf(android.os.Looper.getMainLooper()).idle()

        selfie.findViewById<View>(R.id.share).performClick()
        // The chooser may start only after asynchronous work, so the test idles until some
        // activity has been started.
        idleWhile { shadowOf(main).peekNextStartedActivity() == null }
        val uri = shadowOf(main).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // Only the scheme and authority are compared, so the file path inside the provider is free
        // to change.
        assertEquals("content://nu.veldezo.event_core.fileprovider", "${uri.scheme}://${uri.authority}")
    }

    /** A selfie on the event's timeline opens its actions; "Remove selfie", confirmed, removes it at the backend and from the timeline. */
    @Test
    fun removeAsksThenRemovesTheTimelineSelfie() {
        val (main, timeline) = openTimelineSelfie()
        val selfies = { timeline.viewModel.timelineItems.value.orEmpty().filterIsInstance<ListUpdate.Selfie>() }

        // Index 1 is "Remove selfie". It first opens a confirmation dialog, and that dialog's
        // positive button is pressed next.
        rows(main)[1].performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The timeline drops the selfie locally by the time the main looper is idle, before the
        // sheet has closed or the backend has been read.
        assertEquals(emptyList<Any>(), selfies())
        // Waits for the sheet to leave the host's fragments before the backend's data is read.
        idleWhile { main.host.childFragmentManager.fragments.any { it is SelfieActionBottomSheetFragment } }
        // This is the second timeline in the backend data. After the removal, only its "featured"
        // item remains.
        val items = backend.data.getJSONArray("timelines").getJSONObject(1).getJSONArray("items")
        assertEquals(listOf("featured"), (0 until items.length()).map { items.getJSONObject(it).getString("type") })
    }

    /** "Add selfie to profile" on a timeline selfie opens the selfie screen; a photo taken and uploaded is stored at the event's backend and the screen closes (back to the timeline, whose startup flow goes on). */
    @Test
    fun addSelfieUploadsThePhotoTakenAndCloses() {
        val (main, _) = openTimelineSelfie()
        rows(main)[2].performClick()
        // Index 2, "Add selfie to profile", navigates to the selfie screen, which may appear only
        // after the looper runs.
        idleWhile { main.page() !is SelfieFragment }
        val selfie = main.page()!!.requireView()
        selfie.findViewById<View>(R.id.take).performClick()
        val camera = shadowOf(main).nextStartedActivityForResult
        shadowOf(main).receiveResult(camera.intent, Activity.RESULT_OK, Intent().putExtra("data", Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)))
        shadowOf(android.os.Looper.getMainLooper()).idle()

        selfie.findViewById<View>(R.id.upload).performClick()
        // A successful upload closes the screen, so leaving the selfie destination marks the
        // upload as done.
        idleWhile { main.navController.currentDestination?.id == R.id.selfieFragment }
        // 104 is the event set by openTimelineSelfie, so the stored selfie is tied to the current
        // event.
        assertEquals(104L, backend.data.getJSONArray("selfies").getJSONObject(0).getLong("event_id"))
        assertNotEquals(R.id.selfieFragment, main.navController.currentDestination?.id)
    }

    /** Event 104's timeline, with its selfie's actions sheet opened by a tap on the selfie row. */
    private fun openTimelineSelfie(): Pair<MainActivity, TimelineFragment> {
        // Set before launch so the app starts on event 104.
        AppColors.currentEvent.value = Event(104, "Antwerp 10 Miles")
        val main = launchApp(backend.start())
        val timeline = main.open(R.id.timelineFragment) as TimelineFragment
        val list = timeline.binding.recyclerView
        // Waits until the view model holds a selfie and row 0 is bound, because the tap below goes
        // to adapter position 0.
        idleWhile { timeline.viewModel.timelineItems.value.orEmpty().none { it is ListUpdate.Selfie } || list.findViewHolderForAdapterPosition(0) == null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        return main to timeline
    }

    /** The rows of the open selfie actions sheet. */
    private fun rows(main: MainActivity): List<TextView> {
        // single() fails if no sheet is open, or if more than one is.
        val list = main.host.childFragmentManager.fragments.filterIsInstance<SelfieActionBottomSheetFragment>().single()
            .requireView().findViewById<RecyclerView>(R.id.list)
        // measure(0, 0) passes UNSPECIFIED for both sides. The layout pass that follows creates
        // the rows, which are not laid out otherwise under Robolectric.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 2000)
        // Descendants come in view-tree order, so the list follows the sheet's row order as long
        // as each row holds one TextView.
        return list.descendants.filterIsInstance<TextView>().toList()
    }

    @Test
    fun createProfileSheetShowsItsOffer() {
        val main = launchApp(backend.start())
        // The create-profile sheet needs no arguments. Only its title and button texts are
        // checked.
        main.navController.navigate(R.id.selfieCreateProfileBottomSheetFragment)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val view = main.host.childFragmentManager.fragments
            .filterIsInstance<nu.veldezo.event_core.feature.selfie_create_profile.SelfieCreateProfileBottomSheetFragment>().single().requireView()

        assertEquals(listOf("Create your profile", "Create profile"),
            listOf(R.id.title, R.id.button).map { view.findViewById<TextView>(it).text.toString() })
    }
}
