/*
 * Bitmap decoding helpers. isHardware is false below API 26, where Bitmap.Config.HARDWARE does not
 * exist.
 */
package configs

import android.graphics.Bitmap
import android.os.Build

object DecodeUtils {
    @JvmStatic
    fun isHardware(config: Bitmap.Config): Boolean = Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.HARDWARE

    /**
     * A NaN value comes back unchanged, because NaN > max is false.
     */
    @JvmStatic
    fun coerceAtMost(value: Double, max: Double): Double = if (value > max) max else value
}
