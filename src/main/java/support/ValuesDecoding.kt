package support

import io.ktor.http.Parameters
import params.UrlEncoding
import params.ValuesStore

object ValuesDecoding {
    /** The stored parameters with names and values decoded ('+' in values as a space). */
    @JvmStatic
    fun decode(store: ValuesStore): Parameters = Parameters.build {
        for ((name, values) in store.values) {
            appendAll(UrlEncoding.decodeComponent(name, 0, 0, 15), values.map { UrlEncoding.decodeComponent(it, 0, 0, 11) })
        }
    }
}
