package profile.edit

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileFragment
import testing.drawnRows
import testing.idleWhile
import androidx.lifecycle.ViewModelProvider
import backend.BackendServer
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.settings.editprofile.email.SettingsEditProfileEmailFragment
import nu.veldezo.event_core.feature.settings.editprofile.gender.SettingsEditProfileGenderFragment
import nu.veldezo.event_core.feature.settings.editprofile.name.SettingsEditProfileNameFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.robolectric.Shadows.shadowOf
import testing.cropResult
import testing.galleryPhoto
import testing.launchApp
import testing.open
import testing.page
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Edit profile: a saved value shows in its row when the editor closes, the editors opened from the settings share their state and go back, and a cropped photo becomes the avatar. */
@RunWith(RobolectricTestRunner::class)
class ProfileEditNameTest {
    private val backend = BackendServer()

    @org.junit.After
    fun stop() = testing.stopApp(backend)

    /** A saved e-mail shows in its row when its editor closes; the name row tapped next opens its editor, whose save sends both names. */
    @Test
    fun savedValuesShowInTheirRows() {
        val main = launchApp(backend.start())
        main.open(R.id.settingsFragment)
        main.open(R.id.edit_profile_graph)
        val email = tapRow(main, 1) as SettingsEditProfileEmailFragment
        email.binding.emailInput.editText!!.setText("ann@example.org")
        email.binding.saveButton.performClick()
        idleWhile { rows(main)?.get(1)?.value != "ann@example.org" }
        assertEquals("ann@example.org", rows(main)?.get(1)?.value)

        val name = tapRow(main, 0) as SettingsEditProfileNameFragment
        assertEquals(R.id.settingsEditProfileNameFragment, main.navController.currentDestination?.id)
        name.binding.firstNameInput.editText!!.setText("Ann")
        name.binding.lastNameInput.editText!!.setText("Bee")
        name.binding.saveButton.performClick()
        idleWhile { rows(main)?.get(0)?.value != "Ann Bee" }
        assertEquals("Ann Bee", rows(main)?.get(0)?.value)
        val stored = backend.data.getJSONArray("profiles").getJSONObject(0)
        assertEquals(listOf("Ann", "Bee"), listOf(stored.getString("first_name"), stored.getString("last_name")))
    }

    private fun editProfile(main: MainActivity) = main.page() as? SettingsEditProfileFragment
    private fun rows(main: MainActivity) = editProfile(main)?.adapter?.rows

    /** Taps the edit-profile page's row [index] and returns the screen it opens. */
    private fun tapRow(main: MainActivity, index: Int): Fragment? {
        idleWhile { rows(main).isNullOrEmpty() }
        val list = editProfile(main)!!.binding.list
        list.drawnRows()
        list.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return main.page()
    }

    /** The name, e-mail and gender editors, opened from the settings' edit-profile page: their edit state is kept with the settings screen, and back returns to the page. */
    @Test
    fun editorsKeepTheirStateWithTheSettingsAndGoBack() {
        val main = launchApp(backend.start())
        main.open(R.id.settingsFragment)
        val settings = main.navController.getBackStackEntry(R.id.settingsFragment)
        main.open(R.id.edit_profile_graph)
        val name = main.open(R.id.settingsEditProfileNameFragment) as SettingsEditProfileNameFragment
        assertSame(ViewModelProvider(settings)[ProfileEditViewModel::class.java], name.viewModel)
        name.binding.okButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.settingsEditProfileFragment, main.navController.currentDestination?.id)

        val email = main.open(R.id.settingsEditProfileEmailFragment) as SettingsEditProfileEmailFragment
        assertSame(name.viewModel, email.viewModel)
        email.binding.backButton.performClick()
        val gender = main.open(R.id.settingsEditProfileGenderFragment) as SettingsEditProfileGenderFragment
        assertSame(name.viewModel, gender.viewModel)
        gender.binding.backButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.settingsEditProfileFragment, main.navController.currentDestination?.id)
    }

    /** The edit-profile page's photo button: a picked photo goes to the cropper, and the cropped one is uploaded as the avatar, then the profile is synced and the loading ends. */
    @Test
    fun croppedPhotoIsUploadedAsTheAvatar() {
        val main = launchApp(backend.start())
        main.open(R.id.settingsFragment)
        val edit = main.open(R.id.edit_profile_graph) as SettingsEditProfileFragment
        val uri = main.galleryPhoto()
        edit.binding.cropImageButton.performClick()
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(uri))
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_OK, cropResult(uri))

        idleWhile { edit.editProfileViewModel.loading.value != false || rows(main)?.get(0)?.value == null }
        assertNotNull(backend.data.getJSONArray("profiles").getJSONObject(0).opt("avatar_url"))
        assertEquals("Sanne de Vries", rows(main)?.get(0)?.value)
    }
}
