package Kc

/** kotlin-reflect's JavaTypeQualifiersByElementType (the default nullability qualifiers) under its R8 name. */
typealias t_2 = kotlin.reflect.jvm.internal.impl.load.java.JavaTypeQualifiersByElementType
