package annotations

// AsSequenceFunction 是一个函数对象，将 Annotations 转换为 AnnotationDescriptor 的序列
object AsSequenceFunction : (Annotations) -> Sequence<AnnotationDescriptor> {
    // 实现 invoke 方法以应用于接收到的 Annotations 并返回 AnnotationDescriptor 序列
    override fun invoke(p1: Annotations): Sequence<AnnotationDescriptor> = p1.asSequence()
}
