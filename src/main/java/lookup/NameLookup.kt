package lookup

import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.NameResolverUtilKt

object NameLookup {
    /** The name stored at [index] of the metadata's string table. */
    @JvmStatic
    fun getName(resolver: NameResolver, index: Int): Name = NameResolverUtilKt.getName(resolver, index)
}
