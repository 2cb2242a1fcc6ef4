package app.types

import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructor as ProjectionTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType as Z_2

/** Tells whether a type's constructor is a [ProjectionTypeConstructor]. */
object TypeParameterPredicate : (Z_2) -> Boolean {
    /**
     * Only the constructor is tested; the type's arguments play no part.
     */
    override fun invoke(p1: Z_2): Boolean = p1.constructor is ProjectionTypeConstructor
}
