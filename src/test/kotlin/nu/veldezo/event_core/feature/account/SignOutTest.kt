/*
 * Drives the settings list of a signed-in app. Its privacy-policy row opens the URL held in
 * AppColors.privacyPolicyUrl. Its log-out row, once the confirmation dialog is accepted, signs the
 * user out and brings the "Log in" row back. Row positions come from the adapter's items plus an
 * offset when an event is shown, after a fixed-size layout pass has bound the rows.
 */
package nu.veldezo.event_core.feature.account

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.registration.SignInState
import backend.BackendServer
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.SettingsButtonAction
import nu.veldezo.event_core.data.model.SettingsItem
import nu.veldezo.event_core.feature.settings.SettingsAdapter
import org.junit.After
import nu.veldezo.event_core.util.AppColors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.idleWhile
import testing.launchApp
import testing.open
import testing.stopApp

/** The settings' privacy policy opens its page; signing out: after confirming, the app is signed out and the settings offer "Log in" again. */
@RunWith(RobolectricTestRunner::class)
class SignOutTest {
    private val backend = BackendServer()

    @After
    fun stop() = stopApp(backend)

    @Test
    fun confirmedLogOutSignsOut() {
        // Marked signed in before launch so the settings show LOG_OUT rather than LOG_IN.
        SignInState.update(true)
        val main = launchApp(backend.start())
        val list = main.open(R.id.settingsFragment)!!.requireView().findViewById<RecyclerView>(R.id.list)
        val adapter = list.adapter as SettingsAdapter
        val row = { action: SettingsButtonAction -> adapter.items.indexOfFirst { it is SettingsItem.Button && it.action == action } }
        idleWhile { row(SettingsButtonAction.LOG_OUT) < 0 }

        // An exact 1080 by 4000 pass gives the list room to bind its rows, so
        // findViewHolderForAdapterPosition finds them under Robolectric.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        // Computed once. With an event shown, item 6 is adapter position 7.
        val offset = if (adapter.event != null) 1 else 0
        val click = { action: SettingsButtonAction -> list.findViewHolderForAdapterPosition(row(action) + offset)!!.itemView.performClick() }
        // The privacy policy opens its page.
        AppColors.privacyPolicyUrl = "https://example.org/privacy"
        click(SettingsButtonAction.PRIVACY_POLICY)
        // Cleared right after the click so the global value does not reach other tests, because
        // the click has already started the view intent.
        AppColors.privacyPolicyUrl = null
        assertEquals("https://example.org/privacy", shadowOf(main).nextStartedActivity.dataString)

        click(SettingsButtonAction.LOG_OUT)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // Signing out updates the list asynchronously, so the test waits for the LOG_IN row before
        // it checks SignInState.
        idleWhile { row(SettingsButtonAction.LOG_IN) < 0 }
        assertFalse(SignInState.isActive())
        assertTrue(row(SettingsButtonAction.LOG_IN) >= 0)
    }
}
