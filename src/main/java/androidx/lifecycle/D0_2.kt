package androidx.lifecycle

/** R8 name D0: the store owner a lazily found ViewModel owner is read as. */
typealias D0_2 = ViewModelStoreOwner
