package authparams

import androidx.lifecycle.ViewModelStoreOwner

/** Where the login screen's ViewModel is kept: the owner of its store. */
typealias LoginParams = () -> ViewModelStoreOwner

/** Where an account screen's ViewModel is kept: the owner of its store. */
typealias SportunityAuthParams = () -> ViewModelStoreOwner
