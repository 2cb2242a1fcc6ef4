package Nc

import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageFragment

/**
 * The lazy Java package scope with its owner, the package fragment [o], which the library's
 * LazyJavaPackageScope keeps protected.
 */
class x_2(@JvmField val o: LazyJavaPackageFragment)
