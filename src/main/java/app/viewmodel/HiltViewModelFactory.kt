package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.di.ComponentPair
import builders.ComponentBuilder

/**
 * Creates the ViewModels named in [keys] through a ViewModel component built from [builder]; every
 * other class goes to [delegate].
 */
class HiltViewModelFactory(
    val keys: Map<*, Boolean>,
    val delegate: ViewModelProvider.Factory,
    val builder: ComponentBuilder,
) : ViewModelProvider.Factory {

    private val componentFactory = DispatchingViewModelFactory(0, ComponentPair(builder.appComponent, builder.retainedComponent))

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
        if (keys.containsKey(modelClass.name) || keys.containsKey(modelClass)) componentFactory.create(modelClass, extras)
        else delegate.create(modelClass, extras)
}
