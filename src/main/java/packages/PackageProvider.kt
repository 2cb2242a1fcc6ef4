package packages

import kotlin.reflect.jvm.internal.impl.name.FqName
import lookup.PackageFragment

/** Hands out the fragments that make up a package. */
fun interface PackageProvider {
    fun packageFragments(fqName: FqName): List<PackageFragment>
}
