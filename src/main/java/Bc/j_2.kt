package Bc

/** kotlin-reflect's DeclarationDescriptor under its R8 name. */
typealias j_2 = kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
