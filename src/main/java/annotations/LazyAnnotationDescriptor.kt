package annotations

import descriptors.SourceElement
import kotlin.LazyThreadSafetyMode
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.types.KotlinType as w_2
import lazyinit.LazyInitializer
import storage.StorageManager

// LazyAnnotationDescriptor 实现了 AnnotationDescriptor，作为一个懒加载的注释描述符的实现
class LazyAnnotationDescriptor(
    val storageManager: StorageManager,
    // 注释的 FQN（全限定名）
    override val fqName: FqName,
    // 所有值参数的映射
    override val allValueArguments: Map<*, *>
) : AnnotationDescriptor {
    // 使用 PUBLICATION 模式来懒加载注释类型
    override val type: w_2 by lazy(LazyThreadSafetyMode.PUBLICATION, LazyInitializer(8, this))

    // 来源元素为 NO_SOURCE，表示无源码
    override val source: SourceElement
        get() = SourceElement.NO_SOURCE
}
