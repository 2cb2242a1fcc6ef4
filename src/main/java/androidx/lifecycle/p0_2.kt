/*
 * Static helpers that return a U_2 mediator fed by a source LiveData, alongside one-line wrappers
 * over the lifecycle scopes, Flow conversions and the liveData builder. Each mediator first copies
 * a source value that is already set. After that it depends on addSource, so it only receives
 * updates while the mediator itself is observed.
 */
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.CoroutineContext

/** Lifecycle KTX helpers: scopes, LiveData transformations and Flow conversions. */
object p0_2 {
    @JvmStatic fun m(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    @JvmStatic fun k(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope

    /** Transformations.map */
    @JvmStatic fun <X, Y> o(source: LiveData<X>, transform: (X) -> Y): U_2<Y> {
        val result = U_2<Y>()
        // Seeding here gives result a value before any observer attaches, instead of waiting for
        // the first dispatch after activation.
        if (source.isInitialized) result.value = transform(source.value as X)
        result.addSource(source) { result.value = transform(it) }
        return result
    }

    /** Transformations.switchMap */
    @JvmStatic fun <X, Y> u(source: LiveData<X>, transform: (X) -> LiveData<Y>?): U_2<Y> {
        val result = U_2<Y>()
        var current: LiveData<Y>? = null
        val onChanged = Observer<X> { value ->
            val next = transform(value)
            // The identity check keeps the current subscription when transform returns the same
            // LiveData again, so that source is not removed and re-added.
            if (current !== next) {
                // The old inner source is removed first, so its later values can no longer
                // overwrite result.
                current?.let { result.removeSource(it) }
                current = next
                next?.let { result.addSource(it) { y -> result.value = y } }
            }
        }
        // This runs immediately so that current is set before activation. Activation then
        // re-dispatches the same value, and the identity check turns that repeat into a no-op.
        if (source.isInitialized) onChanged.onChanged(source.value as X)
        result.addSource(source, onChanged)
        return result
    }

    /** switchMap whose function hands back the LiveData untyped. */
    @JvmName("switchMapAny")
    @JvmStatic fun <X> u(source: LiveData<X>, transform: Function1<X, Any?>): U_2<Any?> =
        u(source) { x: X -> transform(x) as LiveData<Any?>? }

    /** Transformations.distinctUntilChanged */
    @JvmStatic fun <T> g(source: LiveData<T>): U_2<T> {
        val result = U_2<T>()
        // first lets the first dispatched value through even if it equals result's current value.
        // For example, with the source unset, a first null is still set.
        var first = true
        if (source.isInitialized) {
            result.value = source.value
            first = false
        }
        result.addSource(source) { value ->
            if (first || result.value != value) {
                first = false
                result.value = value
            }
        }
        return result
    }

    @JvmStatic fun <T> a(source: LiveData<T>): Flow<T> = source.asFlow()

    @JvmStatic fun <T> b(flow: Flow<T>): LiveData<T> = flow.asLiveData()

    @JvmStatic fun <T> n(context: CoroutineContext, block: suspend LiveDataScope<T>.() -> Unit): LiveData<T> =
        liveData(context, block = block)
}
