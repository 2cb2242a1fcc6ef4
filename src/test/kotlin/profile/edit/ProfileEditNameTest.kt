package profile.edit

import analytics.AnalyticsSender
import androidx.test.core.app.ApplicationProvider
import app.repository.ProfileRepository
import com.google.firebase.analytics.FirebaseAnalytics
import dao.ParticipantDao
import dao.ProfileDao
import dao.SettingsDao
import api.ProfileApi
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import nu.veldezo.event_core.data.model.Profile
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import backend.BackendServer
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.settings.editprofile.email.SettingsEditProfileEmailFragment
import nu.veldezo.event_core.feature.settings.editprofile.gender.SettingsEditProfileGenderFragment
import nu.veldezo.event_core.feature.settings.editprofile.name.SettingsEditProfileNameFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.robolectric.Shadows.shadowOf
import testing.launchApp
import testing.open
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import settings.RoleSelectionTracker

/** Editing the name in the settings sends both names in one profile update and reports it saved. */
@RunWith(RobolectricTestRunner::class)
class ProfileEditNameTest {
    @org.junit.After
    fun stopApp() = org.koin.core.context.stopKoin()


    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            throw UnsupportedOperationException(method.name)
        } as T

    @Test
    fun updateNameSendsBothNamesAndSaves() {
        val sent = mutableListOf<Map<String, Any?>>()
        val api = Proxy.newProxyInstance(ProfileApi::class.java.classLoader, arrayOf(ProfileApi::class.java)) { _, method, args ->
            check(method.name == "updateProfile") { method.name }
            @Suppress("UNCHECKED_CAST")
            val body = args[0] as Map<String, Any?>
            sent += body
            Profile(5, firstName = body["first_name"] as String, lastName = body["last_name"] as String)
        } as ProfileApi
        val sender = AnalyticsSender(FirebaseAnalytics.getInstance(ApplicationProvider.getApplicationContext()))
        val repository = ProfileRepository(api, unused<ProfileDao>(), unused<ParticipantDao>(), unused<SettingsDao>(), sender)
        val viewModel = ProfileEditViewModel(repository, RoleSelectionTracker(sender, 0))

        viewModel.firstNameInput.l("Ann")
        viewModel.lastNameInput.l("Bee")
        runBlocking { UpdateNameCoroutine(viewModel)() }
        ShadowLooper.idleMainLooper()

        assertEquals(listOf(mapOf("first_name" to "Ann", "last_name" to "Bee")), sent)
        assertEquals(true, viewModel.saveResult.value)
        assertEquals(false, viewModel.loading.value)
    }

    /** The name, e-mail and gender editors, opened from the settings' edit-profile page: their edit state is kept with the settings screen, and back returns to the page. */
    @Test
    fun editorsKeepTheirStateWithTheSettingsAndGoBack() {
        val backend = BackendServer()
        val main = launchApp(backend.start())
        try {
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
        } finally {
            testing.stopApp(backend)
        }
    }
}
