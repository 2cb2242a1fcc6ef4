package Ba

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

/** Moshi.Builder as R8 left it: a adds a factory, b an adapter for one type, c an object of @FromJson/@ToJson methods. */
class I_2 {
    @JvmField val builder = Moshi.Builder()

    fun a(factory: JsonAdapter.Factory): I_2 = apply { builder.add(factory) }

    fun <T> b(type: Type, adapter: JsonAdapter<T>): I_2 = apply { builder.add(type, adapter) }

    fun c(adapter: Any): I_2 = apply { builder.add(adapter) }
}
