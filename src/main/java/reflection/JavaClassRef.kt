package reflection

import kotlin.reflect.jvm.internal.impl.name.FqName

/** A Java class as the class lookup sees it. */
class JavaClassRef(@JvmField val klass: Class<*>) {
    fun fqName(): FqName = FqName(klass.name.replace('$', '.'))
}
