package androidx.compose.ui.node

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.S_2
import androidx.compose.ui.unit.IntOffset

/** A layout node's pass delegate: [a_3] the node, [a] the outer coordinator it places. */
class N_2(@JvmField val a_3: D_2, private val outer: Coordinator) {
    fun a(): Coordinator = outer

    /**
     * A coordinator placing [placeable]: [n] the coordinator it is wrapped by, [i] the scope its
     * children are placed in, [e] the offset between where it appears and where it is placed.
     * [T] places it in the scope it was last handed ([S_2.a]).
     */
    class Coordinator(private val placeable: Placeable, @JvmField val n: Coordinator?, @JvmField val i: S_2) {
        @JvmField var e: B1.g_2 = B1.g_2(0L)
        internal var scope: S_2? = null

        fun T(position: B1.g_2, zIndex: Float, layerBlock: ((GraphicsLayerScope) -> Unit)?) {
            val offset = IntOffset((position.a shr 32).toInt(), position.a.toInt())
            with(checkNotNull(scope) { "Placed outside a placement scope" }.scope) {
                if (layerBlock == null) placeable.place(offset, zIndex) else placeable.placeWithLayer(offset, zIndex, layerBlock)
            }
        }
    }
}
