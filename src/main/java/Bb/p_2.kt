package Bb

/** kotlin-reflect's Annotated (a descriptor with annotations) under its R8 name. */
typealias p_2 = kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotated
