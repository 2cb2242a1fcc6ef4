package com.google.common.collect

/** An immutable copy of a map, in its iteration order. */
class B0_2<K, V>(map: Map<K, V>) : Map<K, V> by java.util.Collections.unmodifiableMap(LinkedHashMap(map))
