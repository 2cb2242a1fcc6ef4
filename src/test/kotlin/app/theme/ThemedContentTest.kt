/*
 * Launches the app and replaces its content with a ComposeView that runs ThemedContent with false.
 * Inside the composition it captures the Material primary colour and ThemeColors' accent. Both
 * must equal the colours the activity's theme gives for colorPrimary and theme_accent.
 */
package app.theme

import android.util.TypedValue
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.idleWhile
import testing.launchApp
import testing.stopApp
import backend.BackendServer

/** The app's Compose screens run in ThemeStyles' theme: outside previews its colours come from the Android theme. */
@RunWith(RobolectricTestRunner::class)
class ThemedContentTest {
    private val backend = BackendServer()

    @After
    fun stop() = stopApp(backend)

    @Test
    fun takesTheAndroidThemeColours() {
        val main = launchApp(backend.start())
        var primary: Color? = null
        var accent: Long? = null
        main.setContentView(ComposeView(main).apply {
            setContent {
                ThemedContent(false) {
                    primary = MaterialTheme.colors.primary
                    accent = ThemeColors.get().accent
                }
            }
        })
        // The content lambda runs only once composition happens, so the test waits until it has
        // set primary.
        idleWhile { primary == null }
        assertEquals(Color(themeColor(main, R.attr.colorPrimary)), primary)
        // ThemeColors gives the accent as a Long, so the expected Color's packed value is
        // converted to Long to match.
        assertEquals(Color(themeColor(main, R.attr.theme_accent)).value.toLong(), accent)
    }

    private fun themeColor(main: MainActivity, attr: Int): Int {
        val value = TypedValue().also { main.theme.resolveAttribute(attr, it, true) }
        // A theme attribute either points to a colour resource, read through ContextCompat, or
        // holds the colour inline in data.
        return if (value.resourceId != 0) ContextCompat.getColor(main, value.resourceId) else value.data
    }
}
