package Mc

/** kotlin-reflect's JavaResolverComponents under its R8 name. */
typealias a_2 = kotlin.reflect.jvm.internal.impl.load.java.lazy.JavaResolverComponents
