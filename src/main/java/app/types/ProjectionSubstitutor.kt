package app.types

import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructor as ProjectionTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor as L_2
import kotlin.reflect.jvm.internal.impl.types.TypeConstructorSubstitution as M_2
import kotlin.reflect.jvm.internal.impl.types.TypeProjection as O_2
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl
import kotlin.reflect.jvm.internal.impl.types.Variance

/**
 * Maps each [ProjectionTypeConstructor] back to the projection it holds; where that projection
 * is a star projection, an out-projection of its type is returned instead.
 */
class ProjectionSubstitutor : M_2() {

    override fun get(key: L_2): O_2? {
        // Keys with any other constructor give null.
        val p = key as? ProjectionTypeConstructor ?: return null
        // A star projection's type is rewrapped as an out-projection; otherwise the stored
        // projection is returned as is.
        return if (p.projection.isStarProjection) TypeProjectionImpl(Variance.OUT_VARIANCE, p.projection.type) else p.projection
    }
}
