package lazyinit

import annotations.LazyAnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils

/**
 * Initializer of a lazily built descriptor value; [kind] 8 gives the type of a [LazyAnnotationDescriptor],
 * which has no module to resolve its class in, so it is the unresolved type named by its fqName.
 */
class LazyInitializer(private val kind: Int, private val owner: Any) : () -> KotlinType {
    override fun invoke(): KotlinType = when (kind) {
        8 -> ErrorUtils.createErrorType(ErrorTypeKind.UNRESOLVED_TYPE, (owner as LazyAnnotationDescriptor).fqName.asString())
        else -> throw IllegalArgumentException("no initializer of kind $kind")
    }
}
