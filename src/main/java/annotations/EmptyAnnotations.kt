package annotations

import kotlin.reflect.jvm.internal.impl.name.FqName

// EmptyAnnotations 是一个空的 Annotations 接口实现，用于表示没有标注的情况。
class EmptyAnnotations : Annotations {
    // 重写 Annotations 接口的 isEmpty 方法，返回始终为 true。
    override fun isEmpty() = true

    // 重写 Annotations 接口的 iterator 方法，返回空迭代器。
    override fun iterator(): Iterator<AnnotationDescriptor> = emptyList<AnnotationDescriptor>().iterator()

    // 重写 Annotations 接口的 hasAnnotation 方法，使用接口的默认实现。
    override fun hasAnnotation(fqName: FqName): Boolean = super.hasAnnotation(fqName)

    // 重写 Annotations 接口的 findAnnotation 方法，始终返回 null。
    override fun findAnnotation(fqName: FqName): AnnotationDescriptor? = null

    // 重写 Annotations 接口的 toString 方法，返回 "EMPTY"。
    override fun toString() = "EMPTY"
}
