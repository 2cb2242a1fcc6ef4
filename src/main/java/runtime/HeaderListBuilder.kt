package runtime

import okhttp3.Headers

/** Builds a header list, keeping each added name/value pair as given. */
class HeaderListBuilder(expectedSize: Int) {
    private val builder = Headers.Builder()

    fun add(name: String, value: String): HeaderListBuilder {
        builder.addUnsafeNonAscii(name, value)
        return this
    }

    fun build(): Headers = builder.build()
}
