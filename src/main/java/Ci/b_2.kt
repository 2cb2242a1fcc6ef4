package Ci

/** kotlin-reflect's LazyJavaResolverContext under its R8 name. */
typealias b_2 = kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext
