package app.types

import inference.ProjectionTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.F_2
import kotlin.reflect.jvm.internal.impl.types.L_2
import kotlin.reflect.jvm.internal.impl.types.M_2
import kotlin.reflect.jvm.internal.impl.types.O_2
import kotlin.reflect.jvm.internal.impl.types.Variance

/**
 * Maps each [ProjectionTypeConstructor] back to the projection it holds; where that projection
 * reports c(), an out-projection of its type is returned instead.
 */
class ProjectionSubstitutor : M_2() {

    override fun g(key: L_2): O_2? {
        // Keys with any other constructor give null.
        val p = key as? ProjectionTypeConstructor ?: return null
        // If c() holds, b() is rewrapped as an out-projection; otherwise the stored projection is
        // returned as is.
        return if (p.projection.c()) F_2(p.projection.b(), Variance.OUT_VARIANCE) else p.projection
    }
}
