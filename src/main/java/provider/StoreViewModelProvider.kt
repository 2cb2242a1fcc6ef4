package provider

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/** A ViewModelProvider over a store, a factory and the default creation extras. */
class StoreViewModelProvider(store: ViewModelStore, factory: ViewModelProvider.Factory, extras: CreationExtras) {
    private val provider = ViewModelProvider.create(store, factory, extras)

    operator fun <T : ViewModel> get(modelClass: KClass<T>, key: String): T = provider[key, modelClass]
}
