/*
 * Activity base whose constructor mode picks the window style: mode 0 goes fullscreen and hides
 * the action bar, and any other mode lays content out under transparent system bars using a bar
 * controller chosen by API level.
 */
package app.ui7

import android.os.Build
import android.os.Bundle
import android.os.PersistableBundle
import androidx.camera.core.c
import barstyle.BarControllerApi26
import barstyle.BarControllerApi30
import barstyle.BarControllerApi35
import barstyle.BarControllerLegacy
import softkeys.KeyboardControl

abstract class ImmersiveActivity(val mode: Int) : BaseDeeplinkActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        when (mode) {
            0 -> {
                super.onCreate(savedInstanceState)

                // SYSTEM_UI_FLAG_FULLSCREEN
                window.decorView.systemUiVisibility = 4
                actionBar?.hide()
            }

            else -> {
                // super.onCreate runs first in both branches, before the window flags and bar
                // colors are changed.
                super.onCreate(savedInstanceState)

                // SYSTEM_UI_FLAG_LAYOUT_STABLE | SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                window.decorView.systemUiVisibility = 1280
                val keyboardControl = KeyboardControl(window.decorView)
                val sdkInt = Build.VERSION.SDK_INT
                // The newest matching controller is chosen: one for API 35 and up, one for 30 and
                // up, one for 26 and up, and the legacy one below that.
                val barController: c = if (sdkInt >= 35) {
                    BarControllerApi35(window, keyboardControl)
                } else if (sdkInt >= 30) {
                    BarControllerApi30(window, keyboardControl)
                } else if (sdkInt >= 26) {
                    BarControllerApi26(window, keyboardControl)
                } else {
                    BarControllerLegacy(window, keyboardControl)
                }
                barController.N(true)
                // white navigation bar, transparent status bar
                window.navigationBarColor = -1
                barController.O(true)
                window.statusBarColor = 0
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        // Only delegates to the superclass; nothing extra is saved.
        super.onSaveInstanceState(outState, outPersistentState)
    }
}
