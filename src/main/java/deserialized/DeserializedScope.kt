package deserialized

import kotlin.reflect.jvm.internal.impl.name.Name

/**
 * A member scope read from metadata, as its classifier names are computed: [ownNames] the classes
 * it declares, [storage] its type aliases by name, [extraNames] the classifiers it knows of without
 * declaring them (null when they can't be listed).
 */
abstract class DeserializedScope(@JvmField val storage: Storage) {
    abstract fun ownNames(): Set<Name>

    abstract fun extraNames(): Set<Name>?

    /** The scope's type alias protos, by name. */
    class Storage(@JvmField val nameMap: Map<Name, List<ByteArray>>)
}
