package dagger.internal

/**
 * A map keyed by classes but stored by class name, so that looking a class up doesn't need every
 * key class loaded (Dagger's LazyClassKeyMap); it answers lookups only.
 */
class b_2<V>(private val delegate: Map<String, V>) : Map<Class<*>, V> {
    override val size get() = delegate.size
    override fun isEmpty() = delegate.isEmpty()
    override fun containsKey(key: Class<*>) = delegate.containsKey(key.name)
    override fun containsValue(value: V) = delegate.containsValue(value)
    override fun get(key: Class<*>): V? = delegate[key.name]
    override val keys: Set<Class<*>> get() = throw UnsupportedOperationException("class keys are looked up by name only")
    override val values: Collection<V> get() = delegate.values
    override val entries: Set<Map.Entry<Class<*>, V>> get() = throw UnsupportedOperationException("class keys are looked up by name only")
}
