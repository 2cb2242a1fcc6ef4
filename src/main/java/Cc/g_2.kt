package Cc

/** kotlin-reflect's Annotations under its R8 name. */
typealias g_2 = kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
