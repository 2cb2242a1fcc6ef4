package hd

import Sc.J_2
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.AnnotationAndConstantLoader
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ProtoContainer

/** DeserializationComponents under its R8 name: [e] the loader of annotations from metadata. */
class j_2(@JvmField val e: Loader) {
    /** Hands on to kotlin-reflect's loader: [o] a type's annotations, [l] an enum entry's. */
    class Loader(private val real: AnnotationAndConstantLoader<*, *>) {
        fun o(type: J_2, nameResolver: NameResolver): List<Any?> = real.loadTypeAnnotations(type.real, nameResolver)

        fun l(container: ProtoContainer, entry: ProtoBuf.EnumEntry): List<Any?> = real.loadEnumEntryAnnotations(container, entry)
    }

    /** A DeserializationContext: [a] the components, [b] the names of the metadata read. */
    class Context(@JvmField val a: j_2, @JvmField val b: NameResolver)
}
