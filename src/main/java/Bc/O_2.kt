package Bc

/** kotlin-reflect's SourceElement under its R8 name. */
typealias O_2 = kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
