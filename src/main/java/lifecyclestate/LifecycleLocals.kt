/*
 * Exposes androidx.lifecycle's LocalLifecycleOwner, the lifecycle owner provided to the current
 * composition.
 */
package lifecyclestate

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.lifecycle.LifecycleOwner

object LifecycleLocals {
    @JvmField val lifecycleOwner: ProvidableCompositionLocal<LifecycleOwner> = androidx.lifecycle.compose.LocalLifecycleOwner
}
