package locals

import androidx.compose.ui.platform.LocalDensity

/** The composition locals nodes read: [shapes] the density the default fling decay is made for. */
object LocalKeys {
    @JvmField val shapes = LocalDensity
}
