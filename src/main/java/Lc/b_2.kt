package Lc

/** kotlin-reflect's JavaAnnotationDescriptor under its R8 name. */
typealias b_2 = kotlin.reflect.jvm.internal.impl.load.java.components.JavaAnnotationDescriptor
