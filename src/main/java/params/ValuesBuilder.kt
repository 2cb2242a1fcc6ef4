package params

/** Name/values parameters as the caller sees them, decoded. */
interface ValuesBuilder {
    fun names(): Set<String>

    fun getAll(name: String): List<String>?

    fun appendAll(name: String, values: Iterable<String>)

    fun entries(): Set<*>
}
