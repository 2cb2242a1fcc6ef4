package params

/** Parameters as stored, URL-encoded: each name keeps its values in the order appended. */
class ValuesStore {
    val values = LinkedHashMap<String, MutableList<String>>()

    fun appendAll(name: String, values: Iterable<String>) {
        this.values.getOrPut(name) { ArrayList() }.addAll(values)
    }

    fun getAll(name: String): List<String>? = values[name]
}
