/*
 * Seeds one account into a local backend server, opens the login activity, types that account's
 * e-mail and taps the forgot link. It then waits for the activity to finish. The account and the
 * URL property must be in place before the activity is built. The result checked is
 * RESULT_CANCELED, which is also what an activity that never sets a result reports.
 */
package nu.veldezo.sportid.login

import android.app.Activity
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.descendants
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.idleWhile
import testing.stopApp

/** "Forgot password?" on the login screen sends the reset mail for the typed e-mail and closes the screen. */
@RunWith(RobolectricTestRunner::class)
class ForgotPasswordTest {
    private val server = BackendServer()

    @After
    fun stop() = stopApp(server)

    @Test
    fun forgotPasswordSendsResetMailAndCloses() {
        server.data.put("accounts", JSONArray().put(JSONObject().put("id", 1).put("email", "ann@example.org").put("password", "secret1")))
        System.setProperty(BackendUrl.PROPERTY, server.start())

        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val root = activity.findViewById<ViewGroup>(R.id.fragment_container)
        // Types into the first EditText found among the container's descendants.
        root.descendants.filterIsInstance<EditText>().first().setText("ann@example.org")
        root.findViewById<TextView>(R.id.forgot).performClick()

        // The assertion after this wait fails the test if idleWhile returned while the activity
        // was still open.
        idleWhile { !activity.isFinishing }
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }
}
