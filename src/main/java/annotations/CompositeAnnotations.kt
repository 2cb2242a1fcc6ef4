package annotations

import kotlin.reflect.jvm.internal.impl.name.FqName
import matching.MatchedAnnotationDescriptor

// CompositeAnnotations 按 kind 表示：0 为注解列表，1 为多个 Annotations 对象合并成的一个 Annotations，其余为按指定 FqName 匹配的注解。
class CompositeAnnotations : Annotations {
    /**
     * kind fixes what value holds: 0 a list of descriptors, 1 a list of Annotations, anything else
     * a FqName. Every method casts by kind, so a mismatch throws ClassCastException.
     */
    private val kind: Int
    private val value: Any

    // 使用列表和 kind 进行初始化
    constructor(annotations: List<*>, kind: Int) {
        this.kind = kind
        // The list is stored as passed and kind is not checked against it.
        this.value = annotations
    }

    // 使用数组初始化的构造函数，内部将其转换为列表
    constructor(annotations: Array<Annotations>) {
        this.kind = 1
        // The array is copied, so later writes to it are not seen.
        this.value = annotations.toList()
    }

    // 使用要匹配的 FqName 进行初始化
    constructor(fqNameToMatch: FqName) {
        this.kind = 2
        this.value = fqNameToMatch
    }
    // 重写 Annotations 接口的 isEmpty 方法
    override fun isEmpty(): Boolean {
        // For kind 1 an empty parts list counts as empty.
        return when (kind) {
            // 当为注解列表时，判断列表是否为空
            0 -> (value as List<*>).isEmpty()
            // 当为数组注解时，判断每个注解是否为空
            1 -> (value as List<Annotations>).all { it.isEmpty() }
            // 否则返回false
            else -> false
        }
    }

    // 重写 Annotations 接口的 iterator 方法，返回子注解的迭代器
    override fun iterator(): Iterator<AnnotationDescriptor> {
        // Kind 2 is never empty and iterates nothing, yet findAnnotation still matches its name.
        // Kind 1 flattens parts lazily in list order.
        return when (kind) {
            // 当为注解列表时，直接返回列表的迭代器
            0 -> (value as List<AnnotationDescriptor>).iterator()
            // 当为数组注解时，展开并返回其所有子注解的迭代器
            1 -> (value as List<Annotations>).asSequence()
                .flatMap(AsSequenceFunction)
                .iterator()
            // 否则返回空迭代器
            else -> emptyList<AnnotationDescriptor>().iterator()
        }
    }

    // 重写 Annotations 接口的 hasAnnotation 方法
    override fun hasAnnotation(fqName: FqName): Boolean =
        if (kind == 1) (value as List<Annotations>).any { it.hasAnnotation(fqName) }
        else super.hasAnnotation(fqName)

    // 重写 Annotations 接口的 findAnnotation 方法
    override fun findAnnotation(fqName: FqName): AnnotationDescriptor? = when (kind) {
        // 当为数组注解时，依次在各个 Annotations 中查找，返回第一个结果
        1 -> (value as List<Annotations>).asSequence().mapNotNull { it.findAnnotation(fqName) }.firstOrNull()
        // 当为注解列表时，使用接口的默认实现查找
        0 -> super.findAnnotation(fqName)
        // 当指定了特定名称时，检查是否与指定名称相匹配
        else -> if (fqName == value) MatchedAnnotationDescriptor else null
    }

    // 重写 Annotations 接口的 toString 方法，使得集合可以打印有意义的文本表示
    override fun toString(): String {
        return if (kind == 0) {
            // 当为注解列表时，返回列表的文本表示
            value.toString()
        } else {
            // 否则调用默认的 toString 方法
            super.toString()
        }
    }
}
