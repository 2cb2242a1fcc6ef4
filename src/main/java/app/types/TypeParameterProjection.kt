/*
 * Groups a type parameter with the types of its in-projection and out-projection.
 */
package app.types

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType as w_2

class TypeParameterProjection(
    val typeParameter: TypeParameterDescriptor,
    val inProjection: w_2,
    val outProjection: w_2,
)
