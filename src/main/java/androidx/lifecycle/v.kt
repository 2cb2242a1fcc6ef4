package androidx.lifecycle

/** R8 name v: an owner with its own default ViewModel factory. */
typealias v = HasDefaultViewModelProviderFactory
