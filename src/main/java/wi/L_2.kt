package wi

import okhttp3.Call
import retrofit2.Converter
import retrofit2.Retrofit

/** Retrofit.Builder as R8 left it: a = the converter factories, b = the client; k = baseUrl, l = build. */
class L_2 {
    @JvmField val a: ArrayList<Any?> = ArrayList()
    @JvmField var b: Call.Factory? = null
    private var baseUrl: String? = null

    fun k(url: String): L_2 = apply { baseUrl = url }

    fun l(): Retrofit = Retrofit.Builder().apply {
        b?.let { callFactory(it) }
        a.forEach { addConverterFactory(it as Converter.Factory) }
        baseUrl(baseUrl ?: throw IllegalStateException("Base URL required."))
    }.build()
}
