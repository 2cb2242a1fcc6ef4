package nu.veldezo.event_core.feature.account

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.core.view.descendants
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.selfie_action.SelfieActionBottomSheetFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.host
import testing.launchApp
import testing.stopApp

/** The selfie actions sheet: it lists share / remove / new, and "share" hands the selfie to the share sheet. */
@RunWith(RobolectricTestRunner::class)
class SelfieActionTest {
    private val backend = BackendServer()

    @After
    fun stop() = stopApp(backend)

    @Test
    fun shareHandsTheSelfieToTheShareSheet() {
        val main = launchApp(backend.start())
        main.navController.navigate(R.id.selfieActionBottomSheetFragment, Bundle().apply { putString("selfieId", "selfie-7") })
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val list = main.host.childFragmentManager.fragments.filterIsInstance<SelfieActionBottomSheetFragment>().single()
            .requireView().findViewById<RecyclerView>(R.id.list)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 2000)
        val rows = list.descendants.filterIsInstance<TextView>().toList()
        assertEquals(listOf("Share selfie", "Remove selfie", "Add selfie to profile"), rows.map { it.text.toString() })

        rows[0].performClick()
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals("selfie-7", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun createProfileSheetShowsItsOffer() {
        val main = launchApp(backend.start())
        main.navController.navigate(R.id.selfieCreateProfileBottomSheetFragment)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val view = main.host.childFragmentManager.fragments
            .filterIsInstance<nu.veldezo.event_core.feature.selfie_create_profile.SelfieCreateProfileBottomSheetFragment>().single().requireView()

        assertEquals(listOf("Create your profile", "Create profile"),
            listOf(R.id.title, R.id.button).map { view.findViewById<TextView>(it).text.toString() })
    }
}
