/*
 * Resolves a Koin ViewModel and keeps it in the ViewModelStore of whichever owner the caller
 * supplies.
 */
package activityvm

import androidx.activity.ComponentActivity
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.reflect.KClass
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

/** What an activity's `by viewModel()` resolves: the Koin ViewModel of [clazz], kept in the store [owner] gives. */
@OptIn(KoinInternalApi::class)
object ActivityViewModels {
    /**
     * owner is called once per resolve. Its store decides how long the ViewModel lives, so a store
     * that already holds one gets that instance back.
     */
    fun <T : ViewModel> resolve(activity: ComponentActivity, clazz: KClass<T>, owner: () -> ViewModelStoreOwner): T {
        val store = owner()
        // Uses the owner's default creation extras when it has any. Otherwise it falls back to the
        // activity's extras.
        val extras = (store as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: activity.defaultViewModelCreationExtras
        // The nulls leave out a key, a qualifier and parameters; definitions come from the
        // activity's Koin scope.
        return resolveViewModel(clazz, store.viewModelStore, null, extras, null, activity.getKoinScope(), null)
    }
}
