package fragmentvm

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.reflect.KClass
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * What a fragment's `by activityViewModel()` resolves: the Koin ViewModel of [clazz] under [qualifier], kept in the
 * store [owner] gives (the activity's, so the activity and its fragments share one).
 */
@OptIn(KoinInternalApi::class)
object FragmentViewModels {
    fun <T : ViewModel> resolve(
        fragment: Fragment,
        qualifier: Qualifier?,
        clazz: KClass<T>,
        owner: () -> ViewModelStoreOwner,
        parameters: ParametersDefinition?,
    ): T {
        val store = owner()
        val extras = (store as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: fragment.defaultViewModelCreationExtras
        return resolveViewModel(clazz, store.viewModelStore, null, extras, qualifier, fragment.getKoinScope(), parameters)
    }
}
