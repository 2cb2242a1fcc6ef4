/*
 * Static entry point that passes the composer to a.a_2.z and returns its Boolean.
 */
package system

import androidx.compose.runtime.Composer

object DarkTheme {
    @JvmStatic
    fun isSystemInDarkTheme(composer: Composer): Boolean = a.a_2.z(composer)
}
