package display

import android.view.Display

/** Told about the default display, or null when it can't be read. */
fun interface DisplayListener {
    fun onDisplayChanged(display: Display?)
}
