package Bc

/** kotlin-reflect's Annotated under its R8 name. */
typealias f = kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotated
