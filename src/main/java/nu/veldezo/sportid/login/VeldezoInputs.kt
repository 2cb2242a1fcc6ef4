/*
 * Short internal helpers the login code uses on VeldezoInput.
 */
package nu.veldezo.sportid.login

import androidx.annotation.DrawableRes
import nu.veldezo.shared.components.VeldezoInput

internal fun VeldezoInput.setText(text: String?) {
    this.text = text
}

/**
 * Reads the tint's default color, or 0 when no tint is set; writes go through
 * setErrorBackgroundColor.
 */
internal var VeldezoInput.errorBackgroundColor: Int
    get() = binding.validationBackground.imageTintList?.defaultColor ?: 0
    set(value) = setErrorBackgroundColor(value)

internal fun VeldezoInput.setIconDrawable(@DrawableRes drawable: Int) = setIcon(drawable)
