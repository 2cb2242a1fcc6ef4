package androidx.lifecycle

/** ViewModelInitializer under its R8 name. */
typealias m0_2 = androidx.lifecycle.viewmodel.ViewModelInitializer<*>
