package P3

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import androidx.activity.ComponentActivity
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.reflect.KClass
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

/** Modifier helpers under their R8 names: [f] clips to a shape, [e] draws a border. */
object a_2 {
    @JvmStatic
    fun f(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

    @JvmStatic
    fun e(modifier: Modifier, width: Float, brush: Brush, shape: Shape): Modifier = modifier.border(width.dp, brush, shape)

    /** Koin's view model lookup for [activity]: [clazz] in the store of the owner [ownerProducer] gives, from the activity's Koin scope. */
    @OptIn(KoinInternalApi::class)
    @JvmStatic
    fun <T : ViewModel> s(activity: ComponentActivity, clazz: KClass<T>, ownerProducer: () -> ViewModelStoreOwner): T {
        val owner = ownerProducer()
        val extras = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: activity.defaultViewModelCreationExtras
        return resolveViewModel(clazz, owner.viewModelStore, null, extras, null, activity.getKoinScope(), null)
    }
}
