package androidx.lifecycle

/** LifecycleEventObserver under its R8 name. */
typealias F0_2 = LifecycleEventObserver
