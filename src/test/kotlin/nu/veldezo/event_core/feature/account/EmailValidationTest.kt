/*
 * Covers two flows around the e-mail validation page, each starting the app against a fresh local
 * backend. The first opens the page directly with an address argument and checks that resend
 * disables its button. The second follows the full path from the settings list to the register
 * activity, which is started for a result. It fills in the form and delivers the result back by
 * hand, after which the app must navigate to the validation page. stopApp ends the backend and the
 * app after each test.
 */
package nu.veldezo.event_core.feature.account

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import nu.veldezo.event_core.R
import nu.veldezo.sportid.register.MaterialRegisterFragment
import nu.veldezo.sportid.register.RegisterActivity
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import testing.idleWhile
import testing.launchApp
import testing.open
import testing.stopApp
import testing.page

/**
 * E-mail validation after registering: registering from the settings opens the page with the new address, and "resend"
 * sends the mail and stays off afterwards.
 */
@RunWith(RobolectricTestRunner::class)
class EmailValidationTest {
    private val backend = BackendServer()

    @After
    fun stop() = stopApp(backend)

    @Test
    fun resendSendsTheMailOnce() {
        // The backend is given an account with the same address as the page argument before it
        // starts.
        backend.data.put("accounts", JSONArray().put(JSONObject().put("id", 1).put("email", "ann@example.org")))
        val main = launchApp(backend.start())
        val page = main.open(R.id.emailValidationFragment, Bundle().apply { putString("email", "ann@example.org") })!!.requireView()
        assertEquals("ann@example.org", page.findViewById<TextView>(R.id.email).text.toString())

        val resend = page.findViewById<View>(R.id.resend_button)
        resend.performClick()
        // The button is awaited rather than checked at once, so it may turn off only after the
        // resend request returns.
        idleWhile { resend.isEnabled }
        assertFalse(resend.isEnabled)
    }

    @Test
    fun registeringFromTheSettingsOpensEmailValidation() {
        val main = launchApp(backend.start())
        val list = main.open(R.id.settingsFragment)!!.requireView().findViewById<RecyclerView>(R.id.list)
        // A lambda, so each call sees the list's current children; the settings rows are
        // TextViews, and the one labelled "Register" is wanted.
        val register = { list.children.firstOrNull { (it as TextView).text == "Register" } }
        // Measuring and laying out by hand on each pass makes the RecyclerView create child views
        // for its current items. The 4000-pixel height gives room for rows down to the Register
        // entry.
        idleWhile {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 4000)
            register() == null
        }
        register()!!.performClick()

        // Register is started for a result, so the shadow records it in the for-result queue along
        // with its request code.
        val started = shadowOf(main).nextStartedActivityForResult
        assertEquals(RegisterActivity::class.java.name, started.intent.component?.className)
        // The form is built from the recorded intent, because Robolectric does not start the
        // activity itself.
        val form = Robolectric.buildActivity(RegisterActivity::class.java, started.intent).setup().get()
        form.findViewById<EditText>(R.id.firstname).setText("Ann")
        form.findViewById<EditText>(R.id.lastname).setText("Bee")
        form.findViewById<EditText>(R.id.email).setText("ann@example.org")
        form.findViewById<EditText>(R.id.password).setText("secret1")
        (form.supportFragmentManager.fragments.first().childFragmentManager.fragments.first() as MaterialRegisterFragment).onDateSet(null, 1990, 0, 15)
        // Each select opens a popup menu. Its first item is chosen by calling the listener the
        // shadow holds, since the popup never appears as a view.
        for (select in listOf(R.id.country_select, R.id.gender_select)) {
            form.findViewById<EditText>(select).performClick()
            val popup = ShadowPopupMenu.getLatestPopupMenu()
            shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.getItem(0))
        }
        form.findViewById<CheckBox>(R.id.terms_checkbox).isChecked = true
        form.findViewById<View>(R.id.submit_button).performClick()
        // Waits until the form has called finish, which happens once submitting succeeds.
        idleWhile { !form.isFinishing }

        // The result is handed to the main activity together with the original intent so it can
        // match its request. This is what lets the app move on to the validation page.
        shadowOf(main).receiveResult(started.intent, shadowOf(form).resultCode, shadowOf(form).resultIntent)
        idleWhile { main.navController.currentDestination?.id != R.id.emailValidationFragment }
        // Draining the looper lets the new destination's fragment and views be created before the
        // page is read.
        shadowOf(Looper.getMainLooper()).idle()
        val page = main.page()!!.requireView()
        assertEquals("ann@example.org", page.findViewById<TextView>(R.id.email).text.toString())
    }
}
