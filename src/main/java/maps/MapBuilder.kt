package maps

import com.google.common.collect.B0_2

/** Builds an immutable map of the expected size, in insertion order. */
class MapBuilder<K, V>(expectedSize: Int) {
    private val map = LinkedHashMap<K, V>(expectedSize)

    fun put(key: K, value: V): MapBuilder<K, V> = apply { map[key] = value }

    fun build(): B0_2<K, V> = B0_2(map)
}
