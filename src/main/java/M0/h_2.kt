package M0

/** SaveableStateHolder's maps: [a] saved states by key, [b] the registries of keys now shown. */
class h_2 {
    @JvmField val a: MutableMap<Any?, Map<String, List<Any?>>> = LinkedHashMap()
    @JvmField val b: MutableMap<Any?, f> = LinkedHashMap()
}
