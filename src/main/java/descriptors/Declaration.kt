package descriptors

/** kotlin-reflect's declaration descriptor. */
typealias Declaration = kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
