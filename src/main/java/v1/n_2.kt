package v1

import androidx.compose.ui.text.font.FontFamily

/** FontFamily's companion under its R8 field names: [a] is the platform's default family. */
object n_2 {
    @JvmField val a: FontFamily = FontFamily.Default
}
