package androidx.compose.material

import androidx.compose.foundation.shape.CornerBasedShape

/** Shapes under its R8 name: small ([a]), medium ([b]) and large ([c]). */
class V_2(shapes: Shapes) {
    /** Shapes with [medium]; [mask] marks small and large as defaults. */
    @Suppress("UNUSED_PARAMETER")
    constructor(medium: CornerBasedShape, mask: Int) : this(Shapes(medium = medium))

    @JvmField val a: CornerBasedShape = shapes.small
    @JvmField val b: CornerBasedShape = shapes.medium
    @JvmField val c: CornerBasedShape = shapes.large
}
