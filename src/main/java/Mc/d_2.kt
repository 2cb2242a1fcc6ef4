package Mc

import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext

/**
 * The lazy Java package fragment provider with its resolver context [a], which the library's
 * LazyJavaPackageFragmentProvider keeps private.
 */
class d_2(@JvmField val a: LazyJavaResolverContext)
