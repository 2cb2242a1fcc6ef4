package androidx.lifecycle

/** LifecycleOwner under its R8 name. */
typealias I_2 = LifecycleOwner
