package providers

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Reads a view-model lazy's owner (held by [owner]): an even [kind] its ViewModelStore, an odd one
 * its default creation extras.
 */
class StoreProvider<T>(val owner: Lazy<*>, val kind: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T {
        val storeOwner = owner.value as ViewModelStoreOwner
        return (if (kind % 2 == 0) storeOwner.viewModelStore
        else (storeOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty) as T
    }
}
