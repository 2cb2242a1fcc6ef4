/*
 * Exposes Compose's LocalDensity as a plain static field for Java callers.
 */
package platform

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.unit.Density

object CompositionLocals {
    @JvmField val LocalDensity: ProvidableCompositionLocal<Density> = androidx.compose.ui.platform.LocalDensity
}
