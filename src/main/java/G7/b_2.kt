package G7

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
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

/** Shared helpers the app's call sites were outlined into. */
object b_2 {
    /** Dagger's check on a provided value: it must not be null. */
    @JvmStatic
    fun <T> n(value: T?): T = value ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")

    /** The ARGB int of a packed Compose colour. */
    @JvmStatic
    fun y(color: Long): Int = Color(color.toULong()).toArgb()

    /** Koin's view model lookup for [fragment]: [clazz] in the store of the owner [ownerProducer] gives, from the fragment's Koin scope. */
    @OptIn(KoinInternalApi::class)
    @JvmStatic
    fun <T : ViewModel> C(fragment: Fragment, qualifier: Qualifier?, clazz: KClass<T>, ownerProducer: () -> ViewModelStoreOwner, parameters: ParametersDefinition?): T {
        val owner = ownerProducer()
        val extras = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: fragment.defaultViewModelCreationExtras
        return resolveViewModel(clazz, owner.viewModelStore, null, extras, qualifier, fragment.getKoinScope(), parameters)
    }
}
