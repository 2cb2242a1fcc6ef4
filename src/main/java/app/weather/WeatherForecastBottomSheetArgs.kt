/*
 * Rebuilds the bottom sheet's navigation arguments from a Bundle: day is required and must be
 * non-null, while isNow falls back to false when its key is absent.
 */
package app.weather

import android.os.Bundle
import androidx.navigation.NavArgs
import k0.a_2

data class WeatherForecastBottomSheetArgs(
    val day: String,
    val isNow: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WeatherForecastBottomSheetArgs {
            var isNow: Boolean
            // The whole read depends on a_2.z with the bundle and the key day; a false result
            // skips to the missing-argument error at the end.
            if (a_2.z(bundle, "bundle", WeatherForecastBottomSheetArgs::class.java, "day")) {
                val day = bundle.getString("day")
                val dayValue = day ?: throw IllegalArgumentException("Argument \"day\" is marked as non-null but was passed a null value.")
                isNow = if (bundle.containsKey("isNow")) bundle.getBoolean("isNow") else false
                return WeatherForecastBottomSheetArgs(dayValue, isNow)
            }
            throw IllegalArgumentException("Required argument \"day\" is missing and does not have an android:defaultValue")
        }
    }
}
