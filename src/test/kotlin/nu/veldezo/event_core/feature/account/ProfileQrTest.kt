/*
 * Marks the user as signed in before the app starts, opens the profile QR sheet and waits until
 * the sheet has both a QR image and an enabled share button. Sharing is then checked by decoding
 * the shared text from Base64 and reading its profile id.
 */
package nu.veldezo.event_core.feature.account

import android.content.Intent
import android.util.Base64
import android.view.View
import android.widget.ImageView
import app.registration.SignInState
import backend.BackendServer
import nu.veldezo.event_core.R
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.idleWhile
import testing.host
import testing.launchApp
import testing.stopApp

/** My profile's QR: the sheet shows the signed-in profile's code, and "share" shares it. */
@RunWith(RobolectricTestRunner::class)
class ProfileQrTest {
    private val backend = BackendServer()

    @After
    fun stop() = stopApp(backend)

    @Test
    fun sheetShowsAndSharesTheProfilesCode() {
        // Set before launchApp, so the app starts already signed in.
        SignInState.update(true)
        val main = launchApp(backend.start())
        main.navController.navigate(R.id.profileQrBottomSheetFragment)
        // A lambda re-queries the fragment on each call, because the sheet may not be attached yet
        // when the wait starts.
        val sheet = { main.host.childFragmentManager.fragments.filterIsInstance<nu.veldezo.event_core.feature.profile.qr.ProfileQrBottomSheetFragment>().singleOrNull()?.view }
        // Both the enabled share button and the image drawable are awaited, since each may be
        // filled in later than the sheet appears.
        idleWhile { sheet()?.findViewById<View>(R.id.share_button)?.isEnabled != true || sheet()?.findViewById<ImageView>(R.id.qr_code)?.drawable == null }
        assertNotNull(sheet()!!.findViewById<ImageView>(R.id.qr_code).drawable)

        sheet()!!.findViewById<View>(R.id.share_button).performClick()
        // The chooser's EXTRA_INTENT holds the send intent, and that intent's text is the Base64
        // payload.
        val shared = shadowOf(main).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)
        // The decoded payload is JSON, and its profile_id must be 300, the id of the signed-in
        // profile in the backend data.
        assertEquals(300, JSONObject(String(Base64.decode(shared, Base64.NO_WRAP))).getInt("profile_id"))
    }
}
