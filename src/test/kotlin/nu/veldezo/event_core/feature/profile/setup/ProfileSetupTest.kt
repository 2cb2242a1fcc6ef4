package nu.veldezo.event_core.feature.profile.setup

import android.app.Activity
import android.content.Intent
import android.os.Looper
import app.registration.SignInState
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.event_core.R
import androidx.core.view.isVisible
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.cropResult
import testing.galleryPhoto
import testing.idleWhile
import testing.launchApp
import testing.stopApp
import backend.BackendServer

/** The profile setup wizard: Next steps through its pages, Skip ends the flow, and so does Next on the last page; its photo page shows the profile's avatar, then a picked, cropped photo, which it uploads. */
@RunWith(RobolectricTestRunner::class)
class ProfileSetupTest {
    private val backend = BackendServer()

    @After
    fun stop() = stopApp(backend)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Launches the app and opens the setup wizard as the onboarding's second part does; returns the activity and the wizard. */
    private fun openSetup(): Pair<MainActivity, ProfileSetupFragment> {
        val main = launchApp(backend.start())
        main.navController.navigate(R.id.onboarding_second)
        idle()
        return main to main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.fragments.filterIsInstance<ProfileSetupFragment>().single()
    }

    @Test
    fun nextMovesThroughTheStepsAndSkipEndsTheFlow() {
        val (main, setup) = openSetup()
        assertEquals(R.id.profileSetupFragment, main.navController.currentDestination?.id)

        // The host's own buttons: the image page (in the pager, found first) has a next_button of its own.
        val pager = setup.binding.pager
        assertEquals(0, pager.currentItem)
        setup.binding.nextButton.performClick()
        idle()
        assertEquals(1, pager.currentItem)

        setup.binding.skipButton.performClick()
        idle()
        assertNotEquals(R.id.profileSetupFragment, main.navController.currentDestination?.id)
    }

    @Test
    fun nextOnTheLastPageEndsTheFlow() {
        val (main, setup) = openSetup()
        val pages = setup.pagerAdapter!!.itemCount
        repeat(pages - 1) { setup.binding.nextButton.performClick(); idle() }
        assertEquals(pages - 1, setup.binding.pager.currentItem)
        assertFalse(setup.binding.skipButton.isVisible)

        setup.binding.nextButton.performClick()
        idle()
        assertEquals(R.id.exploreFragment, main.navController.currentDestination?.id)
    }

    /** The photo page without a photo: Next opens the gallery, the picked photo goes to the cropper, the cropped one is shown, and Next (now "Use this photo") uploads it as the avatar and moves on. */
    @Test
    fun photoPickedAndCroppedIsShownThenUploaded() {
        val (main, setup) = openSetup()
        val page = setup.childFragmentManager.fragments.filterIsInstance<ProfileSetupImageFragment>().single()
        val uri = main.galleryPhoto()

        page.binding.nextButton.performClick()
        val gallery = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.action)
        shadowOf(main).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(uri))
        idle()
        val crop = shadowOf(main).nextStartedActivityForResult
        shadowOf(main).receiveResult(crop.intent, Activity.RESULT_OK, cropResult(uri))
        idleWhile { page.binding.image.drawable == null }
        assertEquals(main.getString(R.string.profile6_image_upload), page.binding.nextButton.text.toString())

        page.binding.nextButton.performClick()
        idleWhile { setup.binding.pager.currentItem == 0 }
        val profiles = backend.data.getJSONArray("profiles")
        assertNotNull((0 until profiles.length()).map { profiles.getJSONObject(it) }.single { it.get("id") == backend.data.get("current_profile") }.opt("avatar_url"))
    }

    /** Signed in, before a photo is picked, the photo page shows the avatar the profile already has. */
    @Test
    fun photoPageShowsTheStoredAvatar() {
        val avatar = RuntimeEnvironment.getApplication().galleryPhoto()
        backend.data.getJSONArray("profiles").getJSONObject(0).put("avatar_url", avatar.toString())
        SignInState.update(true)
        val (_, setup) = openSetup()
        val page = setup.childFragmentManager.fragments.filterIsInstance<ProfileSetupImageFragment>().single()

        idleWhile { page.binding.image.drawable == null }
        assertEquals(40, page.binding.image.drawable?.intrinsicWidth)
    }
}
