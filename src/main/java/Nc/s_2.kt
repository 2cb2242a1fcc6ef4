package Nc

/** kotlin-reflect's LazyJavaPackageFragment under its R8 name. */
typealias s_2 = kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageFragment
