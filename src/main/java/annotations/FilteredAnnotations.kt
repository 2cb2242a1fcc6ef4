package annotations

import kotlin.reflect.jvm.internal.impl.name.FqName

/**
 * Filter the given [delegate] with the [predicate] checking the [AnnotationDescriptor.fqName]
 */
// FilteredAnnotations 是一个基于给定 Annotations 对象和过滤条件的 Annotations 实现
class FilteredAnnotations(
    // 用于过滤的委托 Annotations 对象
    private val delegate: Annotations,
    // 根据 FqName 判断注解是否保留的过滤条件
    private val predicate: (FqName) -> Boolean
) : Annotations {
    // 重写 Annotations 接口的 isEmpty 方法，存在满足过滤条件的注解时返回 true
    override fun isEmpty(): Boolean {
        return delegate.any {
            // 使用过滤条件检查注解
            val fqName = it.fqName
            fqName != null && predicate.invoke(fqName) as Boolean
        }
    }

    // 重写 Annotations 接口的 iterator 方法，根据过滤条件返回过滤后的迭代器
    override fun iterator(): Iterator<AnnotationDescriptor> {
        // Rebuilds a filtered list on every call.
        return delegate.filter {
            // 使用过滤条件过滤注释迭代器
            val fqName = it.fqName
            // Descriptors with a null fqName are always dropped. The predicate result is cast to
            // Boolean, so a non-Boolean result throws.
            fqName != null && predicate.invoke(fqName) as Boolean
        }.iterator()
    }

    // 重写 Annotations 接口的 hasAnnotation 方法，根据过滤条件判断是否包含指定注释
    override fun hasAnnotation(fqName: FqName): Boolean =
        (predicate.invoke(fqName) as Boolean) && delegate.hasAnnotation(fqName)

    // 重写 Annotations 接口的 findAnnotation 方法，根据过滤条件返回指定注释
    override fun findAnnotation(fqName: FqName): AnnotationDescriptor? =
        if (predicate.invoke(fqName) as Boolean)
            /**
             * Only reached when the predicate accepts the name, so rejected names never reach the
             * delegate.
             */
            delegate.findAnnotation(fqName)
        else
            null
}
