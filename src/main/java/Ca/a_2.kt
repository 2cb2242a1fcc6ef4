package Ca

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.adapters.EnumJsonAdapter

/** EnumJsonAdapter under its R8 name: h(cls) = create, i(value) = withUnknownFallback, e() = nullSafe. */
class a_2<T : Enum<T>>(@JvmField val adapter: EnumJsonAdapter<T>) {
    fun i(fallback: T?): a_2<T> = a_2(adapter.withUnknownFallback(fallback))

    fun e(): JsonAdapter<T> = adapter.nullSafe()

    companion object {
        @JvmStatic
        fun <T : Enum<T>> h(enumType: Class<T>): a_2<T> = a_2(EnumJsonAdapter.create(enumType))
    }
}
