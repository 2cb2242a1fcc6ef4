/*
 * Wraps the Kotlin reflection utility that turns a KotlinType into a type projection, exposed as a
 * static call.
 */
package typeutil

import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt

object TypeProjections {
    /** [type] as an invariant type argument. */
    @JvmStatic
    fun asProjection(type: KotlinType): TypeProjection = TypeUtilsKt.asTypeProjection(type)
}
