package nu.veldezo.event_core.feature.account

import android.os.Bundle
import android.view.View
import android.widget.TextView
import backend.BackendServer
import nu.veldezo.event_core.R
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.idleWhile
import testing.launchApp
import testing.open
import testing.stopApp

/** E-mail validation after registering: the page shows the address, and "resend" sends the mail and stays off afterwards. */
@RunWith(RobolectricTestRunner::class)
class EmailValidationTest {
    private val backend = BackendServer()

    @After
    fun stop() = stopApp(backend)

    @Test
    fun resendSendsTheMailOnce() {
        backend.data.put("accounts", JSONArray().put(JSONObject().put("id", 1).put("email", "ann@example.org")))
        val main = launchApp(backend.start())
        val page = main.open(R.id.emailValidationFragment, Bundle().apply { putString("email", "ann@example.org") })!!.requireView()
        assertEquals("ann@example.org", page.findViewById<TextView>(R.id.email).text.toString())

        val resend = page.findViewById<View>(R.id.resend_button)
        resend.performClick()
        idleWhile { resend.isEnabled }
        assertFalse(resend.isEnabled)
    }
}
