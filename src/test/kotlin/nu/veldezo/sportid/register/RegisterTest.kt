/*
 * Robolectric test that fills RegisterActivity's form, submits it to a local BackendServer and
 * checks the account stored there. Text fields are set directly, and the birth date goes through
 * the form fragment's date callback. Country and gender are chosen through pick() on the popup
 * that each field's click opens. The test then waits like the login tests until the activity
 * finishes. The After step stops Koin, closes the server and clears the BackendUrl property.
 */
package nu.veldezo.sportid.register

import android.app.Activity
import android.widget.CheckBox
import android.widget.EditText
import android.widget.PopupMenu
import backend.BackendServer
import network.BackendUrl
import nu.veldezo.event_core.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowPopupMenu

/** Filling in the register form creates the SportID account on the backend and reports RESULT_OK with the e-mail to validate. */
@RunWith(RobolectricTestRunner::class)
class RegisterTest {
    private val server = BackendServer()

    @After
    fun stop() {
        stopKoin()
        server.close()
        System.clearProperty(BackendUrl.PROPERTY)
    }

    /**
     * pick() calls the click listener of the most recently shown PopupMenu with its item at
     * [index], so it must directly follow the click that opens that popup.
     */
    private fun pick(index: Int) {
        val popup: PopupMenu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.getItem(index))
    }

    @Test
    fun registerCreatesAccountAndFinishes() {
        System.setProperty(BackendUrl.PROPERTY, server.start())
        val activity = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        // Idling first lets the activity's fragments attach before the fragment lookup below.
        ShadowLooper.idleMainLooper()

        activity.findViewById<EditText>(R.id.firstname).setText("Ann")
        activity.findViewById<EditText>(R.id.lastname).setText("Bee")
        activity.findViewById<EditText>(R.id.email).setText("ann@example.org")
        activity.findViewById<EditText>(R.id.password).setText("secret1")
        // The form is the first child fragment of the activity's first fragment.
        val form = activity.supportFragmentManager.fragments.first().childFragmentManager.fragments.first() as MaterialRegisterFragment
        // The date callback is called directly with a null view, so no date dialog is shown.
        form.onDateSet(null, 1990, 0, 15)
        activity.findViewById<EditText>(R.id.country_select).performClick()
        pick(0)
        activity.findViewById<EditText>(R.id.gender_select).performClick()
        // Item 1 of the gender popup is expected to be stored as "female" by the last assertion.
        pick(1)
        activity.findViewById<CheckBox>(R.id.terms_checkbox).isChecked = true
        activity.findViewById<android.view.View>(R.id.submit_button).performClick()

        // The loop runs main-looper work and sleeps 20 ms until the activity finishes, or for at
        // most 10 seconds.
        val end = System.currentTimeMillis() + 10_000
        while (!activity.isFinishing && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("ann@example.org", shadowOf(activity).resultIntent.getStringExtra("extra_email"))
        // No accounts were seeded, so the first stored account is the one this submit created.
        val account = server.data.getJSONArray("accounts").getJSONObject(0)
        assertEquals("ann@example.org", account.getString("email"))
        assertEquals("female", account.getString("gender"))
    }
}
