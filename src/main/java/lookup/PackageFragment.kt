package lookup

import kotlin.reflect.jvm.internal.impl.name.Name
import model.ResolvedClass
import reflection.JavaClassRef

/** One package's part of the class lookup: its components' class finder resolves the package's classes. */
class PackageFragment(@JvmField val components: Components) {
    class Components(@JvmField val classFinder: ClassFinder)

    fun interface ClassFinder {
        fun findClass(name: Name, javaClass: JavaClassRef): ResolvedClass?
    }
}
