/*
 * Checks three settings sub-pages. On the appearance page, the dark choice changes AppCompat's
 * global night mode and the selected buttons. The units page lists three unit rows with values
 * from preferences seeded before launch, and the features page marks the current event's features
 * in its header rows. Each test opens its page with open, waits for the adapter or the mode to
 * change, then checks the adapter's items and the rows drawn.
 */
package nu.veldezo.event_core.feature.account

import androidx.appcompat.app.AppCompatDelegate
import androidx.test.core.app.ApplicationProvider
import android.content.Context
import backend.BackendServer
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.SettingsItem
import nu.veldezo.event_core.feature.settings.SettingsAdapter
import nu.veldezo.event_core.global.Feature
import nu.veldezo.event_core.util.AppColors
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.drawnRows
import testing.idleWhile
import testing.launchApp
import testing.open
import testing.stopApp
import testing.page

/** The settings' sub-pages: appearance (dark / light), units (the stored unit preferences), features (the event's features). */
@RunWith(RobolectricTestRunner::class)
class SettingsPagesTest {
    private val backend = BackendServer()

    @After
    fun stop() {
        stopApp(backend)
        // The default night mode is process-wide static state, and resetting it keeps
        // MODE_NIGHT_YES from leaking into later tests.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    @Test
    fun darkAppearanceIsChosenAndApplied() {
        val main = launchApp(backend.start())
        val page = main.open(R.id.settingsAppearanceFragment)!!
        page.requireView().findViewById<MaterialButton>(R.id.dark).performClick()
        // The mode is applied after the click, so the test idles until it reads MODE_NIGHT_YES.
        idleWhile { AppCompatDelegate.getDefaultNightMode() != AppCompatDelegate.MODE_NIGHT_YES }

        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // The page is looked up again rather than reusing page, since applying a night mode can
        // recreate the activity and its fragments.
        val shown = main.page()!!.requireView()
        assertTrue(shown.findViewById<MaterialButton>(R.id.dark).isSelected)
        assertFalse(shown.findViewById<MaterialButton>(R.id.light).isSelected)
    }

    @Test
    fun unitsListShowsTheStoredUnits() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Only the distance unit is seeded, so speed and temperature show kilometers per hour and
        // Celsius in the assertion below.
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE).edit().putString("unit_distance", "MILES").commit()
        val main = launchApp(backend.start())
        val list = main.open(R.id.settingsUnitsFragment)!!.requireView().findViewById<RecyclerView>(R.id.preferences)
        val adapter = list.adapter as SettingsAdapter
        idleWhile { adapter.items.isEmpty() }
        // Checks the rows on screen as well as the adapter's items.
        assertEquals(3, list.drawnRows())

        assertEquals(listOf("Distance" to "Miles", "Speed" to "Kilometers per hour", "Temperature" to "Celsius"),
            adapter.items.map { (it as SettingsItem.ValueButton).let { b -> b.title to b.value } })
    }

    @Test
    fun featuresListMarksTheEventsFeatures() {
        val main = launchApp(backend.start())
        // Only these two features are set, so only their headers carry the ✓, while Profile and
        // Gps tracking stay unmarked.
        AppColors.currentEvent.value = Event(101, "Dam tot Damloop", features = listOf(Feature.LIVE_TRACKING, Feature.RANKINGS))
        val list = main.open(R.id.settingsFeaturesFragment)!!.requireView().findViewById<RecyclerView>(R.id.settings)
        val adapter = list.adapter as SettingsAdapter
        idleWhile { adapter.items.isEmpty() }
        assertEquals(4, list.drawnRows())

        assertEquals(listOf("Live tracking ✓", "Profile", "Rankings ✓", "Gps tracking"), adapter.items.map { (it as SettingsItem.Header).title })
    }
}
