package parents

import androidx.lifecycle.ViewModelStoreOwner

/** Gives the parent ViewModelStoreOwner a view model is scoped to. */
typealias ParentOwnerProvider = () -> ViewModelStoreOwner
