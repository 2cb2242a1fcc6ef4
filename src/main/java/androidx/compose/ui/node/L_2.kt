package androidx.compose.ui.node

import androidx.compose.ui.graphics.GraphicsLayerScope

/** A placement a pass delegate was asked for: [B] the position, [C] the z-index, [A] the layer block, if placed with a layer. */
class L_2(@JvmField val A: ((GraphicsLayerScope) -> Unit)?, @JvmField val B: B1.g_2, @JvmField val C: Float)
