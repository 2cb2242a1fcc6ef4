package providers

import androidx.lifecycle.ViewModelStoreOwner

/** Gives the ViewModelStoreOwner a view model is scoped to. */
typealias OwnerProvider = () -> ViewModelStoreOwner
