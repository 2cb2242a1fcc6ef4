package androidx.lifecycle

/** LifecycleObserver under its R8 name. */
typealias H_2 = LifecycleObserver
