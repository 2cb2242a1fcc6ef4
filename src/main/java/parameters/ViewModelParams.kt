package parameters

import androidx.lifecycle.ViewModelStoreOwner

/** Where a Koin ViewModel of the SportID screens is kept: the owner of its store. */
typealias ViewModelParams = () -> ViewModelStoreOwner
