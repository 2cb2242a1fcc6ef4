package jd

/** kotlin-reflect's TypeAliasDescriptor under its R8 name. */
typealias r_2 = kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor
