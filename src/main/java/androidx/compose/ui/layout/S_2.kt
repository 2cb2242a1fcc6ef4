package androidx.compose.ui.layout

/**
 * Placeable.PlacementScope under its R8 name, with the placing calls as static members: [d] place,
 * [f] placeRelative, [g] placeRelativeWithLayer, [h] placeWithLayer.
 */
class S_2(@JvmField val scope: Placeable.PlacementScope) {
    companion object {
        @JvmStatic
        fun d(s: S_2, placeable: Placeable, x: Int, y: Int) = with(s.scope) { placeable.place(x, y) }

        @JvmStatic
        fun f(s: S_2, placeable: Placeable, x: Int, y: Int) = with(s.scope) { placeable.placeRelative(x, y) }

        @JvmStatic
        fun g(s: S_2, placeable: Placeable, x: Int, y: Int) = with(s.scope) { placeable.placeRelativeWithLayer(x, y) }

        /** [layerBlock] null (or left out by [mask]) is the default, an empty layer. */
        @JvmStatic
        fun h(s: S_2, placeable: Placeable, x: Int, y: Int, layerBlock: ((androidx.compose.ui.graphics.GraphicsLayerScope) -> Unit)?, mask: Int) =
            with(s.scope) { placeable.placeWithLayer(x, y, 0f, layerBlock ?: {}) }

        /** Hands [coordinator] the scope it is about to be placed in. */
        @JvmStatic
        fun a(s: S_2, coordinator: androidx.compose.ui.node.N_2.Coordinator) {
            coordinator.scope = s
        }
    }
}
