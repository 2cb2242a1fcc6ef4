package k0

import android.os.Bundle
import android.widget.ImageView
import androidx.compose.runtime.Composer
import coil.ImageLoader
import coil.request.ImageRequest
import retrofit2.Retrofit

/** Shared helpers the app's call sites were outlined into. */
object a_2 {
    /** Stores a new composite key hash in the slot table and applies it to the current node. */
    @JvmStatic
    fun <T> s(hash: Int, composer: Composer, value: Int, setter: T.(Int) -> Unit) {
        composer.updateRememberedValue(hash)
        composer.apply(value, setter)
    }

    /** retrofit.create(service), checking the receiver and the result like Kotlin's null checks. */
    @JvmStatic
    fun <T> i(retrofit: Retrofit?, name: String, service: Class<T>, call: String): T {
        requireNotNull(retrofit) { "Parameter specified as non-null is null: $name" }
        return checkNotNull(retrofit.create(service)) { call }
    }

    /** Loads [request] into [view] with [loader]. */
    @JvmStatic
    fun y(request: ImageRequest.Builder, view: ImageView, loader: ImageLoader) {
        request.target(view)
        loader.enqueue(request.build())
    }

    /** Safe Args' fromBundle check: sets the class loader of [args] on [bundle] and tells if it holds [key]. */
    @JvmStatic
    fun z(bundle: Bundle?, name: String, args: Class<*>, key: String): Boolean {
        requireNotNull(bundle) { "Parameter specified as non-null is null: $name" }
        bundle.classLoader = args.classLoader
        return bundle.containsKey(key)
    }
}
