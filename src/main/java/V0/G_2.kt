package V0

import androidx.compose.ui.unit.Density

/** Graphics defaults under their R8 name: [b] the unit density. */
object G_2 {
    @JvmField val b: Density = Density(1f)
}
