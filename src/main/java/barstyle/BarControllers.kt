/*
 * Sets whether a window's status and navigation bars use the light appearance, through a
 * WindowInsetsControllerCompat on its decor view; the three API-level subclasses add nothing and
 * inherit this behaviour.
 */
package barstyle

import android.view.Window
import androidx.camera.core.c
import androidx.core.view.WindowInsetsControllerCompat
import softkeys.KeyboardControl

/** The system bar appearance of [window] before API 26; the compat controller does what each API level allows. */
open class BarControllerLegacy(window: Window, keyboard: KeyboardControl) : c() {
    private val insets = WindowInsetsControllerCompat(window, window.decorView)

    /**
     * Passing true asks for dark navigation bar icons that suit a light background.
     */
    override fun N(light: Boolean) {
        insets.isAppearanceLightNavigationBars = light
    }

    override fun O(light: Boolean) {
        insets.isAppearanceLightStatusBars = light
    }
}

class BarControllerApi26(window: Window, keyboard: KeyboardControl) : BarControllerLegacy(window, keyboard)

class BarControllerApi30(window: Window, keyboard: KeyboardControl) : BarControllerLegacy(window, keyboard)

class BarControllerApi35(window: Window, keyboard: KeyboardControl) : BarControllerLegacy(window, keyboard)
