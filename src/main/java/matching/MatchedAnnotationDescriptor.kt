package matching

import annotations.AnnotationDescriptor
import descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils

/** The annotation a name-matching Annotations finds: it has no arguments and no resolved type. */
object MatchedAnnotationDescriptor : AnnotationDescriptor {
    override val type: KotlinType by lazy { ErrorUtils.createErrorType(ErrorTypeKind.UNRESOLVED_TYPE, "matched annotation") }
    override val fqName: FqName? = null
    override val allValueArguments: Map<*, *> = emptyMap<Any, Any>()
    override val source: SourceElement = SourceElement.NO_SOURCE
}
