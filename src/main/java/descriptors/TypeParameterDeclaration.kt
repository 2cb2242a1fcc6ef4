package descriptors

/** kotlin-reflect's type parameter descriptor. */
typealias TypeParameterDeclaration = kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
