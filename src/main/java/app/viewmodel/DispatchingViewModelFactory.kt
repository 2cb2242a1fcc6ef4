/*
 * Creates view models in three ways, picked by kind: 0 builds a per-request graph from a
 * ComponentPair and takes the model from a provider map or an assisted factory, 1 builds a
 * ScreenViewModel on the application singleton, and any other value searches an array of
 * initializers. Each branch casts target to the type its path expects, so a kind paired with the
 * wrong target fails with ClassCastException on the first create call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.ViewModelInitializer
import app.di.ComponentPair
import entrypoints.EntryPointAccessors as EntryPointLookup
import app.graph.RetainedGraph
import app.graph.SingletonGraph
import app.graph.ViewModelGraph
import androidx.activity.ComponentActivity as HostActivity
import app.screen.ScreenEntryPoint
import app.screen.ScreenViewModel
import app.state.ExtrasHolder
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl as ViewModelLifecycle
import dagger.hilt.android.internal.Contexts as AppContexts
import java.io.Closeable

/** Creates view models in one of three ways, chosen by [kind]; [target] holds what that way needs. */
class DispatchingViewModelFactory(
    val kind: Int,
    val target: Any,
) : ViewModelProvider.Factory {

    /**
     * Kind 2 falls into the else branch, as does any kind other than 0 or 1.
     */
    constructor(initializers: Array<ViewModelInitializer<*>>) : this(2, initializers)

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        return when (kind) {
            0 -> {
                // Builds a view model component for this request and looks the class up in its bindings
                val lifecycle = ViewModelLifecycle()
                val componentPair = target as ComponentPair
                // Needs the saved-state owner and view model store owner keys in extras;
                // createSavedStateHandle throws otherwise.
                val savedStateHandle = extras.createSavedStateHandle()
                val viewModelGraph = ViewModelGraph(
                    componentPair.component as SingletonGraph,
                    componentPair.factoryHolder as RetainedGraph,
                    savedStateHandle,
                )
                // The provider map is keyed by class name, while the assisted map below is keyed
                // by the Class itself.
                val provider = EntryPointLookup.get(ViewModelEntryPoint::class.java, viewModelGraph)
                    .viewModelMap()[modelClass.name]
                val creationCallback = extras[ViewModelKeys.CREATION_CALLBACK] as ((Any) -> Any?)?
                val assistedFactory = EntryPointLookup.get(ViewModelEntryPoint::class.java, viewModelGraph)
                    .assistedMap()[modelClass]

                val viewModel: ViewModel
                // Exactly one of the two maps must hold the class: a plain provider must not come
                // with a callback, and an assisted factory needs one.
                if (assistedFactory == null) {
                    if (creationCallback != null) {
                        throw IllegalStateException(
                            "Found creation callback but class ${modelClass.name} does not have an assisted factory " +
                                "specified in @HiltViewModel.",
                        )
                    }
                    if (provider == null) {
                        throw IllegalStateException(
                            "Expected the @HiltViewModel-annotated class ${modelClass.name} to be available in the " +
                                "multi-binding of @HiltViewModelMap but none was found.",
                        )
                    }
                    viewModel = provider.get() as ViewModel
                } else {
                    if (provider != null) {
                        throw AssertionError(
                            "Found the @HiltViewModel-annotated class ${modelClass.name} in both the multi-bindings of " +
                                "@HiltViewModelMap and @HiltViewModelAssistedMap.",
                        )
                    }
                    if (creationCallback == null) {
                        throw IllegalStateException(
                            "Found @HiltViewModel-annotated class ${modelClass.name} using @AssistedInject but no " +
                                "creation callback was provided in CreationExtras.",
                        )
                    }
                    // The caller's callback turns the assisted factory into the view model; a
                    // result that is not a ViewModel fails the cast.
                    viewModel = creationCallback(assistedFactory) as ViewModel
                }

                // Clearing the view model closes this Closeable, which dispatches onCleared to the
                // lifecycle created above.
                viewModel.addCloseable(Closeable(lifecycle::dispatchOnCleared))
                viewModel as T
            }

            1 -> {
                val holder = ExtrasHolder()
                holder.extras = extras
                val activity = target as HostActivity
                // The singleton comes from the application context rather than the activity, and
                // each create call wraps it in a new RetainedGraph.
                val singleton = (
                    EntryPointLookup.get(
                        ScreenEntryPoint::class.java,
                        AppContexts.getApplication(activity.applicationContext),
                    ) as SingletonGraph
                    ).singleton
                val retainedGraph = RetainedGraph(singleton)
                ScreenViewModel(retainedGraph, holder) as T
            }

            else -> {
                val kotlinClass = modelClass.kotlin
                val initializers = target as Array<ViewModelInitializer<*>>
                // Matches the Kotlin class exactly, so a subclass never matches; if several
                // initializers share a class, the first one wins.
                val matching = initializers.firstOrNull { it.clazz == kotlinClass }
                val viewModel = matching?.initializer?.invoke(extras)
                // Fails with IllegalArgumentException when no initializer matches or the matching
                // one returns null.
                requireNotNull(viewModel) { "No initializer set for given class ${kotlinClass.qualifiedName}" }
                viewModel as T
            }
        }
    }
}
