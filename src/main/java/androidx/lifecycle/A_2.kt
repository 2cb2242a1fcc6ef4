package androidx.lifecycle

/** Lifecycle, with its observer calls under their R8 names ([c] adds one on the calling thread). */
class A_2(@JvmField val real: Lifecycle) {
    fun c(observer: LifecycleObserver) = real.addObserver(observer)
}
