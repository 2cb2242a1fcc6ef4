package Ec

/** kotlin-reflect's ClassConstructorDescriptor under its R8 name. */
typealias k_2 = kotlin.reflect.jvm.internal.impl.descriptors.ClassConstructorDescriptor
