package profile.edit

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * A ViewModel producer reading the lazily found store owner [owner]: an even [id] gives its store,
 * an odd one its creation extras.
 */
class ViewModelOwnerProvider<T>(private val owner: Lazy<*>, private val id: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T {
        val owner = owner.value as ViewModelStoreOwner
        return (if (id % 2 == 0) owner.viewModelStore
        else (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty) as T
    }
}
