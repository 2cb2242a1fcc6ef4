package app.theme

import C0.V0_2
import androidx.compose.runtime.ProvidableCompositionLocal

/** The app's text styles as a composition local: ThemedContent provides [localKey] to [provider]. */
object LocalProvider {
    @Suppress("UNCHECKED_CAST")
    @JvmField val typography = V0_2(LocalTypography as ProvidableCompositionLocal<Any?>)
    @JvmField val provider = typography
    @JvmField val localKey: Any = DefaultTypography
}
