package annotations

import descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.types.KotlinType

/** The annotations on a declaration, as kotlin-reflect's descriptors describe them. */
interface Annotations : Iterable<AnnotationDescriptor> {
    fun isEmpty(): Boolean

    fun findAnnotation(fqName: FqName): AnnotationDescriptor? = firstOrNull { it.fqName == fqName }

    fun hasAnnotation(fqName: FqName): Boolean = findAnnotation(fqName) != null
}

/** One annotation: its type, the name of its class, its arguments and where it was written. */
interface AnnotationDescriptor {
    val type: KotlinType
    val fqName: FqName?
    val allValueArguments: Map<*, *>
    val source: SourceElement
}
