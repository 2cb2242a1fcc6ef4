/*
 * Forwards to Kotlin reflection's type utilities for a type parameter's representative upper
 * bound.
 */
package typeutil

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt

object TypeUtils {
    /**
     * Java callers reach it through INSTANCE.
     */
    fun representativeUpperBound(typeParameter: TypeParameterDescriptor): KotlinType =
        TypeUtilsKt.getRepresentativeUpperBound(typeParameter)
}
