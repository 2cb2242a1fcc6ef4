/*
 * Sets the colour space that BitmapFactory decodes into. Callers must be on API 26 or later.
 */
package graphics

import android.graphics.BitmapFactory
import android.graphics.ColorSpace
import androidx.annotation.RequiresApi

object OptionsCompat {
    @JvmStatic
    @RequiresApi(26)
    fun setColorSpace(options: BitmapFactory.Options, colorSpace: ColorSpace) {
        options.inPreferredColorSpace = colorSpace
    }
}
