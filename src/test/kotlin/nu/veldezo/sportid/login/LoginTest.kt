/*
 * Robolectric tests that drive LoginActivity against a local BackendServer seeded with one
 * account. Each test puts the server's address in the BackendUrl system property before building
 * the activity. It then fills the form's EditText fields in view-tree order and clicks the button.
 * The answer comes back asynchronously, so each test polls the main looper for up to ten seconds.
 * The After step stops Koin, closes the server and clears the property, so the next test starts
 * without this test's context or address.
 */
package nu.veldezo.sportid.login

import android.app.Activity
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.view.descendants
import android.widget.ImageButton
import android.widget.TextView
import app.registration.SignInState
import backend.BackendServer
import network.BackendUrl
import nu.veldezo.event_core.R
import org.json.JSONArray
import org.json.JSONObject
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
import org.robolectric.shadows.ShadowToast

/** The SportID login screen signs in with an account of the backend and reports RESULT_OK; a failed login tells why. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private val server = BackendServer()

    /**
     * Runs after each test. Stopping Koin lets the next activity start a fresh context, and
     * clearing the property keeps the closed server's address from leaking into a later test.
     */
    @After
    fun stop() {
        stopKoin()
        server.close()
        System.clearProperty(BackendUrl.PROPERTY)
    }

    @Test
    fun loginWithAccountSignsInAndFinishes() {
        server.data.put("accounts", JSONArray().put(JSONObject().put("id", 1).put("email", "ann@example.org").put("password", "secret1")))
        // start() returns the address that is stored here, and the test sets it before the
        // activity is built.
        System.setProperty(BackendUrl.PROPERTY, server.start())

        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val root = activity.findViewById<ViewGroup>(R.id.fragment_container)
        // The first EditText in tree order gets the e-mail and the second gets the password.
        val inputs = root.descendants.filterIsInstance<EditText>().toList()
        inputs[0].setText("ann@example.org")
        inputs[1].setText("secret1")
        root.findViewById<ImageButton>(R.id.button).performClick()

        // The result arrives off the main thread. The loop runs queued main-looper work and sleeps
        // 20 ms until the activity finishes, or until 10 seconds pass and the assertions below
        // fail.
        val end = System.currentTimeMillis() + 10_000
        while (!activity.isFinishing && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(SignInState.isActive())
    }

    @Test
    fun failedLoginTellsWhy() {
        server.data.put("accounts", JSONArray().put(JSONObject().put("id", 1).put("email", "ann@example.org").put("password", "secret1")))
        System.setProperty(BackendUrl.PROPERTY, server.start())
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val root = activity.findViewById<ViewGroup>(R.id.fragment_container)
        // With both fields still empty, the click must show the e-mail message at once, with no
        // wait.
        root.findViewById<ImageButton>(R.id.button).performClick()
        assertTrue("Enter your email address" in root.descendants.filterIsInstance<TextView>().map { it.text.toString() })

        val inputs = root.descendants.filterIsInstance<EditText>().toList()
        inputs[0].setText("ann@example.org")
        inputs[1].setText("wrong1")
        root.findViewById<ImageButton>(R.id.button).performClick()
        val end = System.currentTimeMillis() + 10_000
        // The loop waits the same way until any toast has been shown.
        while (ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertEquals("The email address or password is not correct", ShadowToast.getTextOfLatestToast())
    }
}
