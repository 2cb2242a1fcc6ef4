package descriptors

/** kotlin-reflect's property descriptor. */
typealias PropertyDeclaration = kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
